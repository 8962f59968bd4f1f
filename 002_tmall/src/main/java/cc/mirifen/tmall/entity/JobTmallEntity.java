/*
 * Extends JobEntity with a FieldsEntity and serves as the request body type for most of the /tmall
 * endpoints.
 */
package cc.mirifen.tmall.entity;

public class JobTmallEntity extends JobEntity {

    private FieldsEntity fieldsEntity;

    public FieldsEntity getFieldsEntity() {
        return fieldsEntity;
    }

    public void setFieldsEntity(FieldsEntity fieldsEntity) {
        this.fieldsEntity = fieldsEntity;
    }
}
