/*
 * Copies each non-null property of a Fields object onto a target object by reflection. Every
 * declared field is paired with its getter and with a setter derived from the field's name.
 */
package cc.mirifen.tmall.utils;

import cc.mirifen.tmall.bean.Fields;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @把Fields中非空的参数通过对应的setter设置到目标对象上
 */
public class AddFields {

    public static void addFields(Object object, Fields fields) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        //反射对象
        Field[] fieldList = fields.getClass().getDeclaredFields();

        for(Field field: fieldList){
            Object ele = null;
            String name = field.getName();
            // The getter name capitalises the first letter of the field name, so a field tid is
            // read through getTid.
            Method method=fields.getClass().getMethod("get"+name.substring(0,1).toUpperCase()+name.substring(1,name.length()));
            ele=method.invoke(fields);
            if(ele!=null){
                // The setter name drops underscores and capitalises each part, so a field a_b_c
                // maps to setABC. Its parameter type must equal the field's type, or getMethod
                // throws NoSuchMethodException.
                String[] str=name.split("[_]");
                Method set = null;
                String methodName="set";
                for(int index=0;index< str.length;index++)
                {
                    methodName=methodName+str[index].substring(0,1).toUpperCase()+str[index].substring(1,str[index].length());
                }
                set= object.getClass().getMethod(methodName,field.getType());

                set.invoke(object,ele);
            }
        }
    }
}
