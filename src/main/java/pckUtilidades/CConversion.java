package pckUtilidades;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Conversions of the values read from the database: a null or a text that is not a number gives
 * the empty value of the type.
 */
public class CConversion {

    public static double CDbl_2(double valor) {
        return BigDecimal.valueOf(valor).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** An int, or a text such as the contract number "000123". */
    public static int CInt(Object valor) {
        try {
            return valor instanceof Number ? ((Number) valor).intValue() : Integer.parseInt(valor.toString().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String CStr(Object valor) {
        return valor == null ? "" : valor.toString();
    }

    public static boolean CBol(Boolean valor) {
        return valor != null && valor;
    }
}
