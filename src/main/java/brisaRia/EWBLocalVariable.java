/*
 * Holds a pair of strings, an LR key and an e-way bill number; they are set together by the
 * constructor and can be changed later through setters.
 */
package brisaRia;

public class EWBLocalVariable {

    private String lr_pk;
    private String ewb_no;

    public String getLr_pk() {
        return lr_pk;
    }

    public void setLr_pk(String lr_pk) {
        this.lr_pk = lr_pk;
    }

    public String getEwb_no() {
        return ewb_no;
    }

    public void setEwb_no(String ewb_no) {
        this.ewb_no = ewb_no;
    }

    public EWBLocalVariable(String lr_pk, String ewb_no) {
        this.lr_pk = lr_pk;
        this.ewb_no = ewb_no;
    }
}
