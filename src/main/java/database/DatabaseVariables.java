/*
 * Carries one row read from the local invoice database in memory. One constructor fills the
 * invoice-row fields and the other fills the HSN-row fields. A field that its constructor does not
 * set stays 0 or null until its setter is called. hsnCount is not set by either constructor.
 */
package database;

public class DatabaseVariables {

    private int databaseId;
    private int hsnDatabaseId;
    /**
     * Defaults to 0 and changes only through setHsnCount.
     */
    private int hsnCount;
    private String name;
    private String value;
    private String invoice_num;
    private String hsnCode;
    private String hsnUnit;
    private String hsnUnitDesc;
    private String hsnQuantity;

    public int getHsnCount() {
        return hsnCount;
    }

    public void setHsnCount(int hsnCount) {
        this.hsnCount = hsnCount;
    }

    public int getHsnDatabaseId() {
        return hsnDatabaseId;
    }

    public void setHsnDatabaseId(int hsnDatabaseId) {
        this.hsnDatabaseId = hsnDatabaseId;
    }

    public String getHsnUnit() {
        return hsnUnit;
    }

    public void setHsnUnit(String hsnUnit) {
        this.hsnUnit = hsnUnit;
    }

    public String getHsnQuantity() {
        return hsnQuantity;
    }

    public void setHsnQuantity(String hsnQuantity) {
        this.hsnQuantity = hsnQuantity;
    }

    public String getHsnCode() {
        return hsnCode;
    }

    public void setHsnCode(String hsnCode) {
        this.hsnCode = hsnCode;
    }

    public int getDatabaseId() {
        return databaseId;
    }

    public void setDatabaseId(int databaseId) {
        this.databaseId = databaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getInvoice_num() {
        return invoice_num;
    }

    public void setInvoice_num(String invoice_num) {
        this.invoice_num = invoice_num;
    }

    public String getHsnUnitDesc() {
        return hsnUnitDesc;
    }

    public void setHsnUnitDesc(String hsnUnitDesc) {
        this.hsnUnitDesc = hsnUnitDesc;
    }

    /**
     * Used for an invoice row: the database ID and two string values. The HSN fields, including
     * hsnDatabaseId, stay null or 0.
     */
    public DatabaseVariables(int databaseId, String name, String value) {
        this.databaseId = databaseId;
        this.name = name;
        this.value = value;
    }

    /**
     * Used for an HSN row, keyed by hsnDatabaseId. databaseId stays 0, and name and value stay
     * null, so callers must read an object through the getters that match the constructor they
     * used.
     */
    public DatabaseVariables(int hsnDatabaseId, String invoice_num, String hsnCode, String hsnUnit, String hsnUnitDesc, String hsnQuantity) {
        this.hsnDatabaseId = hsnDatabaseId;
        this.invoice_num = invoice_num;
        this.hsnCode = hsnCode;
        this.hsnUnit = hsnUnit;
        this.hsnUnitDesc = hsnUnitDesc;
        this.hsnQuantity = hsnQuantity;
    }
}
