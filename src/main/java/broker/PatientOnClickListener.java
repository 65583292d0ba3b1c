package broker;

/**
 * Reports which row of BrokerListAdapter was tapped, by position in its current list.
 */
public interface PatientOnClickListener {
    void onPatientClick(int position);
}
