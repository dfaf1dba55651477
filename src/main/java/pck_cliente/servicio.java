package pck_cliente;

import grandesclientes.AbonoContrato;
import grandesclientes.RespuestaContrato;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import javax.xml.bind.JAXBContext;

/**
 * Client of the large-clients platform that keeps the contracts: sends a contract payment or its
 * reversal over HTTP as XML. The system property grandesclientes.host ("host:port"), when set,
 * replaces the address given to inicializarCO.
 */
public class servicio {

    private static String host;

    public static void inicializarCO(String host_puerto) {
        host = System.getProperty("grandesclientes.host", host_puerto);
    }

    public static RespuestaContrato procesarAbonoContrato(AbonoContrato abono) throws Exception {
        return enviar("abonoContrato", abono);
    }

    public static RespuestaContrato procesarReversoAbonoContrato(AbonoContrato abono) throws Exception {
        return enviar("reversoAbonoContrato", abono);
    }

    private static RespuestaContrato enviar(String operacion, AbonoContrato abono) throws Exception {
        JAXBContext contexto = JAXBContext.newInstance(AbonoContrato.class, RespuestaContrato.class);
        HttpURLConnection con = (HttpURLConnection) new URL("http://" + host + "/" + operacion).openConnection();
        con.setRequestMethod("POST");
        con.setDoOutput(true);
        con.setRequestProperty("Content-Type", "application/xml");
        try (OutputStream salida = con.getOutputStream()) {
            contexto.createMarshaller().marshal(abono, salida);
        }
        try (InputStream entrada = con.getInputStream()) {
            return (RespuestaContrato) contexto.createUnmarshaller().unmarshal(entrada);
        }
    }
}
