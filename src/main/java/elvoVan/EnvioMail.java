/*
 * Describes one outgoing e-mail for JAXB binding to and from an envioMail XML element. It holds
 * the SMTP connection settings, the sender credentials, the subject, the recipients, the HTML
 * body, one attachment name with its content as text, and an enviado flag. The two constructors
 * fill separate groups of fields, and each leaves the other group null. After the five-argument
 * constructor, the message fields stay null until their setters run.
 */
package elvoVan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * FIELD access makes JAXB bind the private fields directly, so the getters and setters play no
 * part in marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "envioMail")
public class EnvioMail {
    
    /**
     * required = true marks each element as mandatory in a schema generated from this class.
     * enviado is a Boolean object, so it can also be null, not only true or false.
     */
    @XmlElement (required = true)
    private Boolean enviado;
    @XmlElement (required = true)
    private String servidorSMTP;
    @XmlElement (required = true)
    private String puertoEnvio;
    @XmlElement (required = true)
    private String correoEnvio;
    @XmlElement (required = true)
    private String usuarioEnvio;
    @XmlElement (required = true)
    private String claveCorreo;
    @XmlElement (required = true)
    private String asunto;
    @XmlElement (required = true)
    private String para;
    @XmlElement (required = true)
    private String copia;
    @XmlElement (required = true)
    private String cuerpoHtml;
    @XmlElement (required = true)
    private String nombreAdjunto;
    @XmlElement (required = true)
    private String adjuntoArray64;

    /**
     * JAXB needs this no-argument constructor to create instances when unmarshalling. Only the six
     * message fields become empty text; enviado and the five connection fields remain null.
     */
    public EnvioMail() {
        this.adjuntoArray64="";
        this.copia="";
        this.cuerpoHtml="";
        this.para="";
        this.asunto="";
        this.nombreAdjunto="";
    }

    /**
     * Sets enviado to false and fills the connection fields. asunto, para, copia, cuerpoHtml,
     * nombreAdjunto and adjuntoArray64 remain null.
     */
    public EnvioMail(String servidorSMTP, String puertoEnvio, String correo_envio, 
            String usuario_envio, String clave_correo) {
        this.enviado=false;
        this.servidorSMTP= servidorSMTP;
        this.puertoEnvio = puertoEnvio;
        this.correoEnvio = correo_envio;
        this.usuarioEnvio = usuario_envio;
        this.claveCorreo = clave_correo;
    }
        
    public Boolean getEnviado() {
        return enviado;
    }

    public void setEnviado(Boolean enviado) {
        this.enviado = enviado;
    }

    public String getServidorSMTP() {
        return servidorSMTP;
    }

    public void setServidorSMTP(String servidorSMTP) {
        this.servidorSMTP = servidorSMTP;
    }

    public String getPuertoEnvio() {
        return puertoEnvio;
    }

    public void setPuertoEnvio(String puertoEnvio) {
        this.puertoEnvio = puertoEnvio;
    }

    public String getCorreoEnvio() {
        return correoEnvio;
    }

    public void setCorreoEnvio(String correoEnvio) {
        this.correoEnvio = correoEnvio;
    }

    public String getUsuarioEnvio() {
        return usuarioEnvio;
    }

    public void setUsuarioEnvio(String usuarioEnvio) {
        this.usuarioEnvio = usuarioEnvio;
    }

    public String getClaveCorreo() {
        return claveCorreo;
    }

    public void setClaveCorreo(String claveCorreo) {
        this.claveCorreo = claveCorreo;
    }

    public String getAsunto() {
        return asunto;
    }

    public void setAsunto(String asunto) {
        this.asunto = asunto;
    }

    public String getPara() {
        return para;
    }

    public void setPara(String para) {
        this.para = para;
    }

    public String getCopia() {
        return copia;
    }

    public void setCopia(String copia) {
        this.copia = copia;
    }

    public String getCuerpoHtml() {
        return cuerpoHtml;
    }

    public void setCuerpoHtml(String cuerpoHtml) {
        this.cuerpoHtml = cuerpoHtml;
    }

    public String getNombreAdjunto() {
        return nombreAdjunto;
    }

    public void setNombreAdjunto(String nombreAdjunto) {
        this.nombreAdjunto = nombreAdjunto;
    }

    public String getAdjuntoArray64() {
        return adjuntoArray64;
    }

    public void setAdjuntoArray64(String adjuntoArray64) {
        this.adjuntoArray64 = adjuntoArray64;
    }
    
}
