package createLr.pojo;

import auth.staticDataApi.pojo.pojo.AllUnit;

/**
 * The unit of an HSN row: an all_Units pk and its description.
 */
public class QtyUnit extends AllUnit {
}
