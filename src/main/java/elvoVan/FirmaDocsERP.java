/*
 * A JAXB-bound holder for a firmaDocsERP element with four text elements: array64ArchivoFirma,
 * passwordFirma, array64ArchivoDoc and array64ArchivoDocSing. FIELD access lets JAXB read and
 * write them directly, and the class has no logic beyond getters and setters.
 */
package elvoVan;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "firmaDocsERP")
public class FirmaDocsERP {
    
    /**
     * Each field starts as empty text instead of null, so a fresh instance marshals every element,
     * as an empty one if never set. The fields are protected, so subclasses can read them
     * directly.
     */
    @XmlElement (required = true)
    protected String array64ArchivoFirma = "";
    
    @XmlElement (required = true)
    protected String passwordFirma = "";
    
    @XmlElement (required = true)
    protected String array64ArchivoDoc = "";
    
    @XmlElement (required = true)
    protected String array64ArchivoDocSing = "";

    public String getArray64ArchivoFirma() {
        return array64ArchivoFirma;
    }

    public void setArray64ArchivoFirma(String array64ArchivoFirma) {
        this.array64ArchivoFirma = array64ArchivoFirma;
    }

    public String getPasswordFirma() {
        return passwordFirma;
    }

    public void setPasswordFirma(String passwordFirma) {
        this.passwordFirma = passwordFirma;
    }

    public String getArray64ArchivoDoc() {
        return array64ArchivoDoc;
    }

    public void setArray64ArchivoDoc(String array64ArchivoDoc) {
        this.array64ArchivoDoc = array64ArchivoDoc;
    }

    public String getArray64ArchivoDocSing() {
        return array64ArchivoDocSing;
    }

    public void setArray64ArchivoDocSing(String array64ArchivoDocSing) {
        this.array64ArchivoDocSing = array64ArchivoDocSing;
    }
    
}
