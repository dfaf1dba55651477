/*
 * Holds the fields of one row for the fac_cobro table and turns them into SQL text. getSQL_insert
 * concatenates twenty column values into an INSERT statement, and getSQL_delete builds a DELETE
 * keyed on ide_facob. Both builders read whatever the fields hold at call time, so callers fill
 * them through the setters first. Text values pass through escapar and are then placed between
 * single quotes, while numbers and the boolean are concatenated bare. ide_facob, ide_sucu and
 * ide_gtemp are not written by the insert.
 */
package elvoVan;

import java.util.Date;

import pckUtilidades.cls_fechas;

public class Abono {

    private int ide_facob=0;
    private int ide_fafac=0;
    private int ide_fanod=0;
    private int ide_tecaj=0;
    private int ide_sucu=0;
    private int ide_retip=0;
    private int ide_gtemp=0;
    private int ide_prcon=0;
    /**
     * Set once when the object is created, from cls_fechas.getFechaActual. The insert writes this
     * same value into both fecha_cobro_facob and fecha_ingre.
     */
    private String fecha_cobro=cls_fechas.getFechaActual();
    private int nro_documento=0;
    private String contrapartida="";
    private String cliente_pago="";
    /**
     * cod_autorizacion and secuencial_banco default to the text 0, so an unset value is inserted
     * as '0' rather than as empty text.
     */
    private String cod_autorizacion="0";
    private String secuencial_banco="0";
    private String agencia="";
    private String observaciones="";
    private double valor_cobro=0;
    private double valor_cobro_iva=0;
    private double valor_cobro_interes=0;
    /**
     * Concatenated as the bare word true or false into activo_facob.
     */
    private boolean activo=true;

    /**
     * The column list and the value list must stay in the same order, with twenty entries each, so
     * a new column needs its value at the matching position. The statement is rebuilt on every
     * call, so hora_ingre reflects the moment of the call, not of construction.
     */
    public String getSQL_insert(){
        String sql=" INSERT INTO fac_cobro("
                + "ide_fafac, ide_fanod, ide_tecaj, ide_retip,"
                + "     fecha_cobro_facob, documento_cobro, valor_cobro_facob,"
                + "valor_cobro_iva_facob,"
                + "     valor_cobro_interes_facob,cliente_pago_facob,"
                + "     activo_facob, usuario_ingre, fecha_ingre, hora_ingre, ide_prcon, observaciones_facob,"
                + "     cod_autorizacion_facob, secuencial_banco_facob, contrapartida_facob, agencia_facob) Values (";
        // Doubles use Java's default string form, so a valor_cobro of 12.5 appears as 12.5 and
        // 10000000.0 appears as 1.0E7 in the text.
        sql+=this.ide_fafac+", "+this.ide_fanod+", "
                + this.ide_tecaj+", "+this.ide_retip+", "
                + " '"+escapar(this.fecha_cobro)+"', "
                + " '"+this.nro_documento+"', "
                + this.valor_cobro+", "+this.valor_cobro_iva+", "+this.valor_cobro_interes+", "
                + " '"+escapar(this.cliente_pago)+"', "
                + this.activo+", "+"'Banco', "+" '"+escapar(this.fecha_cobro)+"', "+" '"+cls_fechas.DeDateAStringHora(new Date())+"', "
                + this.ide_prcon+", "+" '"+escapar(this.observaciones)+"', "
                + " '"+escapar(this.cod_autorizacion)+"', "+" '"+escapar(this.secuencial_banco)+"', "+" '"+escapar(this.contrapartida)+"', "+" '"+escapar(this.agencia)+"' ";
        
        sql+=");";
        return sql;
    }

    // Duplica las comillas simples para que el valor no cierre el literal SQL
    public static String escapar(String valor){
        // Example: l'arte becomes l''arte. A null input returns null, which the concatenation in
        // getSQL_insert turns into the quoted text 'null'.
        return valor==null ? null : valor.replace("'", "''");
    }
    
    /**
     * Uses only ide_facob, which stays 0 unless setIde_facob was called. The insert never reads
     * it, so the key must come from a setter call.
     */
    public String getSQL_delete(){
        return " delete from fac_cobro where ide_facob="+this.ide_facob;
    }
    
    public int getIde_facob() {
        return ide_facob;
    }

    public void setIde_facob(int ide_facob) {
        this.ide_facob = ide_facob;
    }

    public int getIde_fafac() {
        return ide_fafac;
    }

    public void setIde_fafac(int ide_fafac) {
        this.ide_fafac = ide_fafac;
    }

    public int getIde_fanod() {
        return ide_fanod;
    }

    public void setIde_fanod(int ide_fanod) {
        this.ide_fanod = ide_fanod;
    }

    public int getIde_tecaj() {
        return ide_tecaj;
    }

    public void setIde_tecaj(int ide_tecaj) {
        this.ide_tecaj = ide_tecaj;
    }

    public int getIde_sucu() {
        return ide_sucu;
    }

    public void setIde_sucu(int ide_sucu) {
        this.ide_sucu = ide_sucu;
    }

    public int getIde_retip() {
        return ide_retip;
    }

    public void setIde_retip(int ide_retip) {
        this.ide_retip = ide_retip;
    }

    public int getIde_gtemp() {
        return ide_gtemp;
    }

    public void setIde_gtemp(int ide_gtemp) {
        this.ide_gtemp = ide_gtemp;
    }

    public int getIde_prcon() {
        return ide_prcon;
    }

    public void setIde_prcon(int ide_prcon) {
        this.ide_prcon = ide_prcon;
    }

    public String getFecha_cobro() {
        return fecha_cobro;
    }

    public void setFecha_cobro(String fecha_cobro) {
        this.fecha_cobro = fecha_cobro;
    }

    public int getNro_documento() {
        return nro_documento;
    }

    public void setNro_documento(int nro_documento) {
        this.nro_documento = nro_documento;
    }

    public String getContrapartida() {
        return contrapartida;
    }

    public void setContrapartida(String contrapartida) {
        this.contrapartida = contrapartida;
    }

    public String getCod_autorizacion() {
        return cod_autorizacion;
    }

    public void setCod_autorizacion(String cod_autorizacion) {
        this.cod_autorizacion = cod_autorizacion;
    }

    public String getAgencia() {
        return agencia;
    }

    public void setAgencia(String agencia) {
        this.agencia = agencia;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public double getValor_cobro() {
        return valor_cobro;
    }

    public void setValor_cobro(double valor_cobro) {
        this.valor_cobro = valor_cobro;
    }

    public double getValor_cobro_iva() {
        return valor_cobro_iva;
    }

    public void setValor_cobro_iva(double valor_cobro_iva) {
        this.valor_cobro_iva = valor_cobro_iva;
    }

    public double getValor_cobro_interes() {
        return valor_cobro_interes;
    }

    public void setValor_cobro_interes(double valor_cobro_interes) {
        this.valor_cobro_interes = valor_cobro_interes;
    }

    public boolean isActivo() {
        return activo;
    }

    public void setActivo(boolean activo) {
        this.activo = activo;
    }

    /**
     * @return the cliente_pago
     */
    public String getCliente_pago() {
        return cliente_pago;
    }

    /**
     * @param cliente_pago the cliente_pago to set
     */
    public void setCliente_pago(String cliente_pago) {
        this.cliente_pago = cliente_pago;
    }

    public String getSecuencial_banco() {
        return secuencial_banco;
    }

    public void setSecuencial_banco(String secuencial_banco) {
        this.secuencial_banco = secuencial_banco;
    }

}
