package recordArrival.recordArrivalPojo;

/**
 * The main office of an arrival branch; no member of it is read.
 */
public class MainOffice {
}
