package tripDetails.pojo;

import ewb.pojo.consolidatedEwbpjo.ConsildatedEwb;

/**
 * The consolidated e-way bill as a trip carries it.
 */
public class ConsolidatedEwb extends ConsildatedEwb {
}
