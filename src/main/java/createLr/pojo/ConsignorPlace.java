package createLr.pojo;

import mellaRen.pojo.FromPlace;

/**
 * A party's place on an LR: the place id the form sent and its name.
 */
public class ConsignorPlace extends FromPlace {
}
