/*
 * Stand-in (stubs/): the large-clients platform's answer to a contract payment or its reversal.
 * The platform itself can't be had here.
 */
package grandesclientes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "respuestaContrato")
public class RespuestaContrato {

    private boolean valid;
    private String message;

    public RespuestaContrato() {
    }

    public RespuestaContrato(boolean valid, String message) {
        this.valid = valid;
        this.message = message;
    }

    public boolean isValid() {
        return valid;
    }

    public String getMessage() {
        return message;
    }
}
