/*
 * Checks job objects by reflection over their declared methods. exitsMust requires the session
 * key, app key and app secret getters to return non-null values, and exitsFields reports whether
 * any getter returns a value.
 */
package cc.mirifen.tmall.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @用于检查必须参数是否存在
 */
public class CheckFields {
    public static boolean exitsMust(Object obj) throws InvocationTargetException, IllegalAccessException {
        boolean res = true;
        Method[] methods = obj.getClass().getDeclaredMethods();
        for (Method method : methods) {
            String name = method.getName();
            // Matches the get and set methods of SessionKey, AppKey and AppSecret by the part of
            // the name after the first three letters; the next line keeps only the get variants.
            if (name.substring(3, name.length()).equals("SessionKey")
                    | name.substring(3, name.length()).equals("AppKey")
                    | name.substring(3, name.length()).equals("AppSecret")) {
                boolean flag = name.substring(0, 3).equals("get");
                if (flag && method.invoke(obj) == null) {
                    res = false;
                }
            }
        }
        return res;
    }
    public static boolean exitsFields(Object obj) throws InvocationTargetException, IllegalAccessException {
        boolean res = false;
        Method[] methods = obj.getClass().getDeclaredMethods();
        for (Method method : methods) {
            String name = method.getName();
            boolean flag = name.substring(0, 3).equals("get");
            // Invokes every declared method whose name starts with get, with no arguments; one
            // non-null result is enough to return true.
            if (flag && method.invoke(obj) != null) {
                res=true;
            }
        }
        return res;
    }
}
