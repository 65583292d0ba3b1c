/*
 * Has the same fields and JSON keys as FromPlace; it is a separate type for to_place.
 */
package mellaRen.pojo;

public class ToPlace extends FromPlace {
}
