/*
 * Groups a FacturaElectronica and a Transportista with text fields for a departure address, start
 * and end dates, a guide sequence, an invoice authorization number, a full invoice number and a
 * translado flag. The class has no logic, and the constructor only sets defaults. The two object
 * references stay null until setFactura and setTransp are called.
 */
package elvoVan;

public class GuiaRemisionElectronica {
    private FacturaElectronica factura;
    private Transportista transp;
    private String direcPartida;
    private String FechaIni;
    private String FechaFin;
    private String secuencialGuia;
    private String numAutFactura;
    private String numFacturaFULL;
    /**
     * translado defaults to false and is only stored and returned.
     */
    private boolean translado=false;

    /**
     * Text fields start empty and secuencialGuia starts as nine zeros, so every text getter
     * returns non-null text before any setter runs. A later value passed to setSecuencialGuia is
     * neither padded nor checked.
     */
    public GuiaRemisionElectronica() {
        this.numAutFactura="";
        this.numFacturaFULL="";
        this.direcPartida="";
        this.FechaIni="";
        this.FechaFin="";
        this.secuencialGuia="000000000";
    }    
    
    
    public FacturaElectronica getFactura() {
        return factura;
    }

    public void setFactura(FacturaElectronica factura) {
        this.factura = factura;
    }
      
    public Transportista getTransp() {
        return transp;
    }

    public void setTransp(Transportista transp) {
        this.transp = transp;
    }

    public String getDirecPartida() {
        return direcPartida;
    }

    public void setDirecPartida(String direcPartida) {
        this.direcPartida = direcPartida;
    }

    public String getFechaIni() {
        return FechaIni;
    }

    public void setFechaIni(String FechaIni) {
        this.FechaIni = FechaIni;
    }

    public String getFechaFin() {
        return FechaFin;
    }

    public void setFechaFin(String FechaFin) {
        this.FechaFin = FechaFin;
    }

    public String getSecuencialGuia() {
        return secuencialGuia;
    }

    public void setSecuencialGuia(String secuencialGuia) {
        this.secuencialGuia = secuencialGuia;
    }

    public String getNumAutFactura() {
        return numAutFactura;
    }

    public void setNumAutFactura(String numAutFactura) {
        this.numAutFactura = numAutFactura;
    }

    public String getNumFacturaFULL() {
        return numFacturaFULL;
    }

    public void setNumFacturaFULL(String numFacturaFULL) {
        this.numFacturaFULL = numFacturaFULL;
    }

    public boolean isTranslado() {
        return translado;
    }

    public void setTranslado(boolean translado) {
        this.translado = translado;
    }
    
}
