/*
 * Checks the mail body that CertificadoDestruccion builds, and the XML round trip of EnvioMail and
 * FirmaDocsERP through the marshal and unmarshal helpers at the end.
 */
package elvoVan;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.io.StringWriter;
import javax.xml.bind.JAXBContext;
import org.junit.jupiter.api.Test;

class MensajesTest {

    @Test
    void cuerpoMensajeCopiaLosValoresComoVienen() {
        CertificadoDestruccion certificado = new CertificadoDestruccion();
        // The client name holds $ and \, which a regex replacement would read as a group reference
        // and an escape. The assertions below require both to appear verbatim.
        certificado.cuerpo_mensaje("2026-12-16", "MAN-77", "Comercial $5 S.A. \\ Norte", "CD-0042", "35 kg");
        String mensaje = certificado.getMensaje();
        assertTrue(mensaje.contains("<strong>Fecha Generaci\u00f3n:</strong> 2026-12-16"));
        assertTrue(mensaje.contains("<strong>Cliente(a):</strong> Comercial $5 S.A. \\ Norte"));
        assertTrue(mensaje.contains("<strong># Certificado :</strong> CD-0042"));
        assertTrue(mensaje.contains("<strong># Manifiesto :</strong> MAN-77"));
        assertTrue(mensaje.contains("<strong>Cantidad Destruido :</strong> 35 kg"));
        // No @ followed by a capital letter may remain anywhere in the body; (?s) lets . match
        // across line breaks.
        assertFalse(mensaje.matches("(?s).*@[A-Z].*"));
        assertEquals("Certificado de Destrucci\u00f3n", certificado.getAsunto());
    }

    @Test
    void mensajesXmlIdaYVuelta() throws Exception {
        EnvioMail correo = new EnvioMail("smtp.empresa.example", "587", "envio@empresa.example", "envio", "clave");
        correo.setAsunto("Certificado");
        correo.setPara("cliente@empresa.example");
        String xml = marshal(correo);
        // The unset delivery flag is written as false ahead of the server, so element order is
        // part of this check.
        assertTrue(xml.contains("<envioMail><enviado>false</enviado><servidorSMTP>smtp.empresa.example</servidorSMTP>"));
        EnvioMail leido = (EnvioMail) unmarshal(xml, EnvioMail.class);
        assertEquals("587", leido.getPuertoEnvio());
        assertEquals("cliente@empresa.example", leido.getPara());
        assertEquals(false, leido.getEnviado());

        FirmaDocsERP firma = new FirmaDocsERP();
        firma.setPasswordFirma("secreto");
        firma.setArray64ArchivoDoc("UERG");
        xml = marshal(firma);
        // array64ArchivoFirma is never set yet appears as an empty element. JAXB omits null
        // fields, so its default must be an empty string.
        assertTrue(xml.contains("<firmaDocsERP><array64ArchivoFirma></array64ArchivoFirma><passwordFirma>secreto</passwordFirma>"));
        FirmaDocsERP leida = (FirmaDocsERP) unmarshal(xml, FirmaDocsERP.class);
        assertEquals("secreto", leida.getPasswordFirma());
        assertEquals("UERG", leida.getArray64ArchivoDoc());
    }

    /**
     * Builds a JAXBContext from the object's runtime class and returns the XML it writes.
     */
    static String marshal(Object mensaje) throws Exception {
        StringWriter xml = new StringWriter();
        JAXBContext.newInstance(mensaje.getClass()).createMarshaller().marshal(mensaje, xml);
        return xml.toString();
    }

    static Object unmarshal(String xml, Class<?> clase) throws Exception {
        return JAXBContext.newInstance(clase).createUnmarshaller().unmarshal(new StringReader(xml));
    }
}
