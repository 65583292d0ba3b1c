/*
 * Contract for searching brokers by office and search text, returning an Observable result.
 */
package broker.model;

import rx.Observable;

public interface BrokerInteractor {

    Observable<BrokerResult> brokerlist(String token,
                                        String userOfficePk,
                                        String searchValue);
}
