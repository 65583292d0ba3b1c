package dispatch.model;

/**
 * An e-way bill row of the after-LR-image check; no member of it is read.
 */
public class EwbDatumPojo {
}
