/*
 * Holds one package row, with every value kept as a string and each readable and replaceable
 * through a getter and setter; nothing is parsed or checked, so counts and values stay exactly as
 * given.
 */
package createLr.CustomerDetail.pojo;

public class PackagingAddDatabase {


    /**
     * Fields are package-private, so code in the same package can read or change them without the
     * setters.
     */
    String package_pk;
    String no_of_package;
    String packing_method;
    String actual_value;
    String charged_value;
    String private_mark;
    String dbId;

    /**
     * Arguments come in the order dbId, package_pk, no_of_package, packing_method, private_mark,
     * actual_value, charged_value, which differs from the field order; since all are strings, a
     * swapped argument still compiles and lands in the wrong field.
     */
    public PackagingAddDatabase(String dbId,String package_pk, String no_of_package, String packing_method,String private_mark, String actual_value,String charged_value) {
        this.package_pk = package_pk;
        this.no_of_package = no_of_package;
        this.packing_method = packing_method;
        this.actual_value = actual_value;
        this.charged_value = charged_value;
        this.private_mark = private_mark;
        this.dbId = dbId;
    }

    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getPackage_pk() {
        return package_pk;
    }

    public void setPackage_pk(String package_pk) {
        this.package_pk = package_pk;
    }

    public String getNo_of_package() {
        return no_of_package;
    }

    public void setNo_of_package(String no_of_package) {
        this.no_of_package = no_of_package;
    }

    public String getPacking_method() {
        return packing_method;
    }

    public void setPacking_method(String packing_method) {
        this.packing_method = packing_method;
    }

    public String getActual_value() {
        return actual_value;
    }

    public void setActual_value(String actual_value) {
        this.actual_value = actual_value;
    }

    public String getCharged_value() {
        return charged_value;
    }

    public void setCharged_value(String charged_value) {
        this.charged_value = charged_value;
    }

    public String getPrivate_mark() {
        return private_mark;
    }

    public void setPrivate_mark(String private_mark) {
        this.private_mark = private_mark;
    }
}
