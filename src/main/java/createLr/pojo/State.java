package createLr.pojo;

/**
 * Gson model of a nested object no caller reads; it only has to parse.
 */
public class State {
}
