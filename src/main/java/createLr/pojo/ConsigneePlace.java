package createLr.pojo;

/**
 * A party's place on an LR: the place id the form sent and its name.
 */
public class ConsigneePlace extends ConsignorPlace {
}
