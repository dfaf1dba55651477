package pckUtilidades;

import java.util.concurrent.atomic.AtomicLong;

public class Utilitario {

    private static final AtomicLong ultimo_codigo = new AtomicLong(System.currentTimeMillis());

    /**
     * Authorization code of a payment whose bank transaction id is too short to serve as one:
     * digits only, longer than 4 characters, a new one at each call.
     */
    public static String cod_autorizacion() {
        return String.valueOf(ultimo_codigo.incrementAndGet());
    }
}
