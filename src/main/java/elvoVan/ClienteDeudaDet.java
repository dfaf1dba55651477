/*
 * Holds one record of numeric keys, text labels, money amounts and an abono value, with only
 * getters and setters. Nothing here links saldo, interes, valor_iva, valor_factura and abono, so
 * any arithmetic between them happens in the calling code. Numbers start at 0 and strings at empty
 * text, so an unset field never reads as null.
 */
package elvoVan;

public class ClienteDeudaDet {

    /**
     * Keys default to 0 rather than being left unset, and no setter rejects zero or negative
     * values.
     */
    private int ide_fafac=0;
    private int ide_recli=0;
    private int ide_fanod=0;
    private int ide_prcon=0;

    private String ruc_comercial="";
    private String fecha_transaccion="";
    private String detalle_sucursal="";
    private String secuencial="";
    private String establecimiento="";

    /**
     * Amounts are doubles with no rounding or range check. A sum such as 0.1 + 0.2 computed by a
     * caller is stored and returned as 0.30000000000000004.
     */
    private double valor_factura=0;
    private double saldo=0;
    private double interes=0;
    private double valor_iva=0;

    /**
     * abono starts at 0 and is independent of saldo. setAbono accepts any value, including a
     * negative one or one larger than saldo.
     */
    private double abono=0;

    public int getIde_fafac() {
            return ide_fafac;
    }

    public void setIde_fafac(int ide_fafac) {
            this.ide_fafac = ide_fafac;
    }

    public int getIde_recli() {
            return ide_recli;
    }

    public void setIde_recli(int ide_recli) {
            this.ide_recli = ide_recli;
    }

    public int getIde_fanod() {
            return ide_fanod;
    }

    public void setIde_fanod(int ide_fanod) {
            this.ide_fanod = ide_fanod;
    }

    public int getIde_prcon() {
            return ide_prcon;
    }

    public void setIde_prcon(int ide_prcon) {
            this.ide_prcon = ide_prcon;
    }

    public String getRuc_comercial() {
            return ruc_comercial;
    }

    public void setRuc_comercial(String ruc_comercial) {
            this.ruc_comercial = ruc_comercial;
    }

    public String getFecha_transaccion() {
            return fecha_transaccion;
    }

    public void setFecha_transaccion(String fecha_transaccion) {
            this.fecha_transaccion = fecha_transaccion;
    }

    public String getDetalle_sucursal() {
            return detalle_sucursal;
    }

    public void setDetalle_sucursal(String detalle_sucursal) {
            this.detalle_sucursal = detalle_sucursal;
    }

    public String getSecuencial() {
            return secuencial;
    }

    public void setSecuencial(String secuencial) {
            this.secuencial = secuencial;
    }

    public double getValor_factura() {
            return valor_factura;
    }

    public void setValor_factura(double valor_factura) {
            this.valor_factura = valor_factura;
    }

    public double getSaldo() {
            return saldo;
    }

    public void setSaldo(double saldo) {
            this.saldo = saldo;
    }

    public double getInteres() {
            return interes;
    }

    public void setInteres(double interes) {
            this.interes = interes;
    }

    public double getValor_iva() {
            return valor_iva;
    }

    public void setValor_iva(double valor_iva) {
            this.valor_iva = valor_iva;
    }

    public String getEstablecimiento() {
        return establecimiento;
    }

    public void setEstablecimiento(String establecimiento) {
        this.establecimiento = establecimiento;
    }

    public double getAbono() {
        return abono;
    }

    public void setAbono(double abono) {
        this.abono = abono;
    }

}
