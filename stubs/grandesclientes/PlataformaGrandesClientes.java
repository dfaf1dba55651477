/*
 * Stand-in (stubs/) of the large-clients platform, which keeps the contracts and can't be had here:
 * an HTTP server on the port given to main that takes the XML that pck_cliente.servicio sends.
 * It records each contract payment in memory and, on a reversal, removes those with that
 * authorization code, answering not valid when it holds none.
 * Start: java -cp "target/classes:target/dependency/*" grandesclientes.PlataformaGrandesClientes 8090
 */
package grandesclientes;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public class PlataformaGrandesClientes {

    /** The contract payments accepted, by authorization code. */
    public static final Map<String, List<AbonoContrato>> abonos = new ConcurrentHashMap<>();

    public static void main(String[] args) throws IOException {
        HttpServer servidor = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        servidor.createContext("/abonoContrato", intercambio -> responder(intercambio, true));
        servidor.createContext("/reversoAbonoContrato", intercambio -> responder(intercambio, false));
        servidor.start();
        System.out.println("Plataforma de grandes clientes (stand-in) en localhost:" + args[0]);
    }

    private static void responder(HttpExchange intercambio, boolean abono) throws IOException {
        try {
            JAXBContext contexto = JAXBContext.newInstance(AbonoContrato.class, RespuestaContrato.class);
            AbonoContrato recibido = (AbonoContrato) contexto.createUnmarshaller().unmarshal(intercambio.getRequestBody());
            RespuestaContrato respuesta;
            if (abono) {
                abonos.computeIfAbsent(recibido.getCodAutorizacion(), codigo -> new CopyOnWriteArrayList<>()).add(recibido);
                respuesta = new RespuestaContrato(true, "Abono registrado");
            } else if (abonos.remove(recibido.getCodAutorizacion()) != null) {
                respuesta = new RespuestaContrato(true, "Abono reversado");
            } else {
                respuesta = new RespuestaContrato(false, "No existe abono con autorizacion " + recibido.getCodAutorizacion());
            }
            ByteArrayOutputStream xml = new ByteArrayOutputStream();
            contexto.createMarshaller().marshal(respuesta, xml);
            enviar(intercambio, 200, xml.toByteArray());
        } catch (JAXBException e) {
            enviar(intercambio, 400, String.valueOf(e).getBytes());
        }
    }

    private static void enviar(HttpExchange intercambio, int estado, byte[] cuerpo) throws IOException {
        intercambio.getResponseHeaders().set("Content-Type", "application/xml");
        intercambio.sendResponseHeaders(estado, cuerpo.length);
        try (OutputStream salida = intercambio.getResponseBody()) {
            salida.write(cuerpo);
        }
    }
}
