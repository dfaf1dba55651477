import alsaZa.Recaudacion;

/**
 * The caller's part of a bank's collection integration, on the test database:
 *   pagar CONTRAPARTIDA ID_TRANSACCION SECUENCIAL_BANCO MONTO TIPO_COBRO CAJA   (TIPO_COBRO 2: contracts)
 *   reversar COD_AUTORIZACION SECUENCIAL_BANCO CONTRAPARTIDA MONTO CAJA
 */
public class Ejemplo {

    public static void main(String[] args) {
        if (args[0].equals("pagar")) {
            Object[] respuesta = Recaudacion.grabarPagoProdBank(args[1], args[2], args[3], Double.parseDouble(args[4]), 1,
                    Integer.parseInt(args[5]), "EJEMPLO", Integer.parseInt(args[6]), false);
            System.out.println(respuesta == null ? "Pago rechazado"
                    : "Autorizacion: " + respuesta[0] + " | codigo: " + respuesta[1] + " | " + respuesta[2] + " | vuelto: " + respuesta[3]);
        } else {
            boolean reversado = Recaudacion.reversoPagoProdBank(args[1], args[2], args[3], Double.parseDouble(args[4]), "EJEMPLO",
                    Integer.parseInt(args[5]), false, false);
            System.out.println(reversado ? "Pago reversado" : "Reverso rechazado");
        }
    }
}
