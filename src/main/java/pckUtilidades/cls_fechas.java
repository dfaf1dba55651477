package pckUtilidades;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** Dates as the ERP's columns take them. */
public class cls_fechas {

    /** Today as yyyy-MM-dd. */
    public static String getFechaActual() {
        return LocalDate.now().toString();
    }

    public static Date getDateNow() {
        return new Date();
    }

    /** The last day of the month of fecha, as yyyy-MM-dd. */
    public static String getUltimoDiaMesFecha(Date fecha) {
        LocalDate dia = fecha.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
        return dia.withDayOfMonth(dia.lengthOfMonth()).toString();
    }

    /** The time of fecha as HH:mm:ss. */
    public static String DeDateAStringHora(Date fecha) {
        return new SimpleDateFormat("HH:mm:ss").format(fecha);
    }
}
