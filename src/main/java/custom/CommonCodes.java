package custom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and truck-number formats shared by the screens. A value that does not parse is shown as it
 * came.
 */
public class CommonCodes {

    /** "2024-3-7" or "2024-03-07" -> "07-03-2024". */
    public static String changeDateFormat(String date) {
        return reformat(date, "yyyy-M-d", "dd-MM-yyyy", null);
    }

    /** An ISO UTC time ("2024-03-07T20:15:00Z") -> the same instant in IST ("2024-03-08T01:45:00"). */
    public static String changeDateUTCtoIST(String date) {
        return reformat(date, "yyyy-M-d'T'H:m:s", "yyyy-MM-dd'T'HH:mm:ss", "Asia/Kolkata");
    }

    /** "2024-3-7T9:5:00Z" -> "07-03-2024 09:05 AM". */
    public static String changeDateFromUTCtoSimpleFormat(String date) {
        return reformat(date, "yyyy-M-d'T'H:m:s", "dd-MM-yyyy hh:mm a", null);
    }

    /** "mh12ab1234" -> "MH 12 AB 1234": a space wherever letters and digits meet. */
    public static String changeTruckNumberFormat(String truckNumber) {
        if (truckNumber == null) {
            return "";
        }
        return truckNumber.replace(" ", "").toUpperCase(Locale.ROOT)
                .replaceAll("(?<=[A-Z])(?=[0-9])|(?<=[0-9])(?=[A-Z])", " ");
    }

    private static String reformat(String date, String from, String to, String toZone) {
        if (date == null) {
            return "";
        }
        SimpleDateFormat in = new SimpleDateFormat(from, Locale.ENGLISH);
        SimpleDateFormat out = new SimpleDateFormat(to, Locale.ENGLISH);
        if (toZone != null) {
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            out.setTimeZone(TimeZone.getTimeZone(toZone));
        }
        try {
            Date d = in.parse(date);
            return d == null ? date : out.format(d);
        } catch (ParseException e) {
            return date;
        }
    }
}
