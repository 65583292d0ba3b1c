/*
 * Plain data holder for a delivery office: five private fields, each read and written through its
 * own getter and setter with no checks or conversion, so a field stays null until it is set.
 */
package recordArrival.model.getChallanDetails.pojo;

import auth.VerifyOtpPojo.Company;

public class DelveryOffice {

    /**
     * Typed as String here, while TransporterOffice maps the same key to Boolean.
     */
    private String head_office;
    private Company company;
    /**
     * Also a String, while ArrivalLocationBranch maps the corporate_head_office key to Boolean.
     */
    private String corporate_head_office;
    private String branch_name;
    /**
     * Stored as a String, whereas ArrivalLocationBranch keeps its pk as an Integer, so comparing
     * the two needs an explicit conversion.
     */
    private String pk;

    public String getHead_office() {
        return head_office;
    }

    public void setHead_office(String head_office) {
        this.head_office = head_office;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public String getCorporate_head_office() {
        return corporate_head_office;
    }

    public void setCorporate_head_office(String corporate_head_office) {
        this.corporate_head_office = corporate_head_office;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getPk() {
        return pk;
    }

    public void setPk(String pk) {
        this.pk = pk;
    }
}
