package tripDetails.pojo;

/**
 * An e-way bill of an LR row.
 */
public class EwayBill extends createLr.pojo.EwayBill {
}
