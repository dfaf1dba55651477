/*
 * Stand-in (stubs/): the large-clients platform's message of a contract payment or its reversal,
 * with the setters that Recaudacion calls. The platform itself can't be had here.
 */
package grandesclientes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "abonoContrato")
public class AbonoContrato {

    private int ideRecli;
    private float monto;
    private String rucComercial;
    private int numeroContrato;
    private int tipoContrato;
    private int tipoPago;
    private String numeroComprobantePago;
    private String codAutorizacion;

    public void setIdeRecli(int ideRecli) {
        this.ideRecli = ideRecli;
    }

    public void setMonto(float monto) {
        this.monto = monto;
    }

    public void setRucComercial(String rucComercial) {
        this.rucComercial = rucComercial;
    }

    public void setNumeroContrato(int numeroContrato) {
        this.numeroContrato = numeroContrato;
    }

    public void setTipoContrato(int tipoContrato) {
        this.tipoContrato = tipoContrato;
    }

    public void setTipoPago(int tipoPago) {
        this.tipoPago = tipoPago;
    }

    public void setNumeroComprobantePago(String numeroComprobantePago) {
        this.numeroComprobantePago = numeroComprobantePago;
    }

    public String getCodAutorizacion() {
        return codAutorizacion;
    }

    public void setCodAutorizacion(String codAutorizacion) {
        this.codAutorizacion = codAutorizacion;
    }
}
