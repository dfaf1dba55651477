package alsaZa;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import elvoVan.Abono;
import grandesclientes.PlataformaGrandesClientes;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pckUtilidades.Conexion;

/** Payments and reversals on the test database (erp.pruebas), contracts through the platform's stand-in. */
class RecaudacionTest {

    /**
     * Client RUCs in insert order, so with the identities restarted they are ide_recli 1, 2 and 3.
     */
    static final String RUC_FACTURAS = "0990000000001", RUC_NOTA = "0990000000002", RUC_CONTRATO = "0990000000003";
    // The office name has a quote, as names may: the module must store it as it is.
    static final String PROCEDENCIA = "AGENCIA O'HIGGINS";
    /**
     * Client 1's invoice states in ide_fafac order: 2,24 after loading and 16,16 once both
     * invoices are paid.
     */
    static final String ESTADOS_FACTURAS = "select string_agg(ide_coest::text, ',' order by ide_fafac) from fac_factura where ide_recli = 1";

    @BeforeAll
    static void iniciarPlataforma() throws Exception {
        int puerto;
        try (ServerSocket libre = new ServerSocket(0)) {
            puerto = libre.getLocalPort();
        }
        PlataformaGrandesClientes.main(new String[] {String.valueOf(puerto)});
        System.setProperty("grandesclientes.host", "localhost:" + puerto);
    }

    // Client 1: an invoice with a balance and one with an unpaid debit note (171.50 in all).
    // Client 2: a paid invoice whose debit note is unpaid. Client 3: a contract of 300.
    @BeforeEach
    void cargarDatos() throws Exception {
        // restart identity gives every test the same keys (invoices 1 to 3, debit notes 1 and 2,
        // contract 1), which the assertions name directly. Invoice 3 is already covered by the 45
        // + 5 of the ANTERIOR row. That row is the only fac_cobro row expected after a rejected
        // payment or a full reversal.
        String esquema = new String(getClass().getResourceAsStream("/esquema.sql").readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(Operaciones.ejecutaSQL(esquema
                + "truncate rec_clientes, bod_grm, fac_factura, fac_nota_debito, pre_contrato, fac_cobro, sis_auditoria restart identity;"
                + "insert into rec_clientes (ruc_comercial_recli) values ('" + RUC_FACTURAS + "'), ('" + RUC_NOTA + "'), ('" + RUC_CONTRATO + "');"
                + "insert into fac_factura (ide_recli, secuencial_fafac, total_fafac, iva_fafac, ide_coest) values"
                + " (1, '000000101', 112, 12, 2), (1, '000000102', 56, 6, 24), (2, '000000201', 50, 5, 16);"
                + "insert into fac_nota_debito (ide_fafac, valor_fanod) values (2, 3.50), (3, 2);"
                + "insert into fac_cobro (ide_fafac, valor_cobro_facob, valor_cobro_iva_facob, cod_autorizacion_facob) values (3, 45, 5, 'ANTERIOR');"
                + "insert into pre_contrato (ide_recli, numero_prcon, total_prcon) values (3, '000123', 300);", true, false));
    }

    /**
     * Returns the first column of the first row, or null when there is no row. It opens and closes
     * the test connection itself, because Conexion keeps a single shared connection.
     */
    static String consultar(String sql) throws Exception {
        Conexion.conectaERP(false);
        try (Statement st = Conexion.getCon().createStatement(); ResultSet rs = st.executeQuery(sql)) {
            return rs.next() ? rs.getString(1) : null;
        } finally {
            Conexion.cerrar();
        }
    }

    /**
     * Gives one string per authorization. Each fac_cobro row appears as invoice, note, contract,
     * value, IVA and interest, and rows are joined by | in ide_facob order. For example, 2 1 0
     * 50.00 6.00 3.50 is invoice 2 with note 1: 50 + 6 + 3.50 = 59.50.
     */
    static String cobros(String cod_autorizacion) throws Exception {
        return consultar("select string_agg(concat_ws(' ', ide_fafac, ide_fanod, ide_prcon, valor_cobro_facob, valor_cobro_iva_facob,"
                + " valor_cobro_interes_facob), '|' order by ide_facob) from fac_cobro where cod_autorizacion_facob = '" + cod_autorizacion + "'");
    }

    /**
     * The bank sequence is S- plus the transaction id. The reply holds authorization, code,
     * message and change, in the order Ejemplo prints them.
     */
    static Object[] pagar(String ruc, String idTransaccion, double monto, int tipo_cobro, int caja) {
        return Recaudacion.grabarPagoProdBank(ruc, idTransaccion, "S-" + idTransaccion, monto, 1, tipo_cobro, PROCEDENCIA, caja, false);
    }

    /**
     * Passes the payment's authorization, which equals its transaction id (see the first test), so
     * S- plus that code rebuilds the sequence pagar sent.
     */
    static boolean reversar(String ruc, String cod_autorizacion, double valor) {
        return Recaudacion.reversoPagoProdBank(cod_autorizacion, "S-" + cod_autorizacion, ruc, valor, PROCEDENCIA, 1, false, false);
    }

    @Test
    void pagoExactoDeDosFacturasUnaConNotaDeDebito() throws Exception {
        // 171.50 is 112 for invoice 1 plus 56 and the 3.50 note for invoice 2, so the payment
        // leaves no change.
        Object[] respuesta = pagar(RUC_FACTURAS, "BANCO00001", 171.50, 1, 1);
        assertArrayEquals(new Object[] {"BANCO00001", 1, "01-Transacci\u00f3n realizada con \u00e9xito", 0.0}, respuesta);
        assertEquals("16,16", consultar(ESTADOS_FACTURAS));
        // No note had an electronic number yet, so coalesce(max, 0) + 1 gives note 1 the number 1.
        assertEquals("16 1", consultar("select ide_coest || ' ' || nro_nota_debito_elect_fanod from fac_nota_debito where ide_fanod = 1"));
        // Each invoice's share splits into value and IVA: 100 + 12 for invoice 1 and 50 + 6 for
        // invoice 2, with the note's 3.50 as interest on invoice 2's row.
        assertEquals("1 0 0 100.00 12.00 0.00|2 1 0 50.00 6.00 3.50", cobros("BANCO00001"));
        // Expects an empty observation rather than null when the invoice and its note are fully
        // paid.
        assertEquals("", consultar("select observacion_fafac from fac_factura where ide_fafac = 2"));
        assertEquals(PROCEDENCIA, consultar("select usuario_actua from fac_nota_debito where ide_fanod = 1"));
    }

    @Test
    void abonoInactivoSeGrabaInactivo() throws Exception {
        // Inserts through Abono's own SQL with only the code set. PostgreSQL prints a false
        // boolean as f.
        Abono abono = new Abono();
        abono.setCod_autorizacion("INACTIVO");
        abono.setActivo(false);
        assertTrue(Operaciones.ejecutaSQL(abono.getSQL_insert(), true, false));
        assertEquals("f", consultar("select activo_facob from fac_cobro where cod_autorizacion_facob = 'INACTIVO'"));
    }

    @Test
    void montoErradoNoGrabaNada() throws Exception {
        // 100 of the 171.50 owed at caja 1 gets null. The unchanged states, the lone ANTERIOR row
        // and note 1 still at 2 show that nothing was partly saved.
        assertNull(pagar(RUC_FACTURAS, "BANCO00002", 100, 1, 1));
        assertEquals("2,24", consultar(ESTADOS_FACTURAS));
        assertEquals("1", consultar("select count(*) from fac_cobro"));
        assertEquals("2", consultar("select ide_coest from fac_nota_debito where ide_fanod = 1"));
    }

    @Test
    void caja5AceptaMenosOMasDelTotal() throws Exception {
        // At caja 5, 140 covers invoice 1's 112 and leaves 28 for invoice 2: 3.50 interest, 6 IVA
        // and 18.50 of value. Invoice 2 therefore goes to state 30 with the observation below,
        // which begins with a space.
        Object[] menos = pagar(RUC_FACTURAS, "BANCO00003", 140, 1, 5);
        assertEquals(1, menos[1]);
        assertEquals("16,30", consultar(ESTADOS_FACTURAS));
        assertEquals("1 0 0 100.00 12.00 0.00|2 1 0 18.50 6.00 3.50", cobros("BANCO00003"));
        assertEquals(" nota de debito cancelada pero aun existe saldo que pagar.", consultar("select observacion_fafac from fac_factura where ide_fafac = 2"));

        // Reloads the data by hand, because @BeforeEach runs only once for this method.
        cargarDatos();
        // 200 exceeds 171.50 by 28.5, which comes back as change with code 7, and both invoices
        // end up paid.
        Object[] mas = pagar(RUC_FACTURAS, "BANCO00004", 200, 1, 5);
        assertEquals(7, mas[1]);
        assertEquals(28.5, mas[3]);
        assertEquals("16,16", consultar(ESTADOS_FACTURAS));
    }

    @Test
    void notaDeDebitoDeFacturaPagada() throws Exception {
        // Client 2's invoice is already state 16, but its note is unpaid, so the 2 paid goes
        // entirely to interest on a row for invoice 3 and note 2.
        Object[] respuesta = pagar(RUC_NOTA, "BANCO00005", 2, 1, 1);
        assertEquals(1, respuesta[1]);
        assertEquals("16", consultar("select ide_coest from fac_nota_debito where ide_fanod = 2"));
        assertEquals("3 2 0 0.00 0.00 2.00", cobros("BANCO00005"));
    }

    @Test
    void pagoDeContratoPorLaPlataforma() throws Exception {
        Object[] respuesta = pagar(RUC_CONTRATO, "GC00000001", 300, 2, 1);
        assertEquals(1, respuesta[1]);
        assertEquals("16 300.00 true", consultar("select ide_coest || ' ' || monto_anticipo_prcon || ' ' || activo_prcon from pre_contrato"));
        assertEquals("0 0 1 300.00 0.00 0.00", cobros("GC00000001"));
        assertEquals(1, PlataformaGrandesClientes.abonos.get("GC00000001").size());
    }

    @Test
    void contratoRechazadoReversaLosContratosYaGrabados() throws Exception {
        // A second contract of 100 makes client 3 owe 300 + 100 = 400.
        assertTrue(Operaciones.ejecutaSQL("insert into pre_contrato (ide_recli, numero_prcon, total_prcon) values (3, '000124', 100)", true, false));
        // A platform that takes the first contract and the reversals, and refuses the second contract.
        AtomicInteger abonos = new AtomicInteger(), reversos = new AtomicInteger();
        HttpServer plataforma = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        plataforma.createContext("/", intercambio -> {
            boolean abono = intercambio.getRequestURI().getPath().equals("/abonoContrato");
            // incrementAndGet() > 0 is always true, so every reversal is accepted and still
            // counted. Only the first contract payment is valid.
            byte[] xml = ("<respuestaContrato><valid>" + (abono ? abonos.incrementAndGet() == 1 : reversos.incrementAndGet() > 0)
                    + "</valid><message>-</message></respuestaContrato>").getBytes(StandardCharsets.UTF_8);
            intercambio.sendResponseHeaders(200, xml.length);
            intercambio.getResponseBody().write(xml);
            intercambio.close();
        });
        plataforma.start();
        String host = System.getProperty("grandesclientes.host");
        System.setProperty("grandesclientes.host", "localhost:" + plataforma.getAddress().getPort());
        try {
            assertNull(pagar(RUC_CONTRATO, "GC00000003", 400, 2, 1));
        } finally {
            System.setProperty("grandesclientes.host", host);
            plataforma.stop(0);
        }
        // A single reversal is expected, for the contract already accepted, and no contract row
        // may remain in fac_cobro.
        assertEquals(1, reversos.get());
        assertEquals("0", consultar("select count(*) from fac_cobro where ide_prcon > 0"));
    }

    @Test
    void reversoDevuelveFacturasNotaDeDebitoYContrato() throws Exception {
        // Both payments are undone. The invoices return to 2,24 and note 1 to state 2, with its
        // electronic number cleared (shown as empty by the coalesce). The contract returns to 2
        // with no advance, leaving only the ANTERIOR row.
        pagar(RUC_FACTURAS, "BANCO00006", 171.50, 1, 1);
        pagar(RUC_CONTRATO, "GC00000002", 300, 2, 1);
        assertTrue(reversar(RUC_FACTURAS, "BANCO00006", 171.50));
        assertTrue(reversar(RUC_CONTRATO, "GC00000002", 300));
        assertEquals("2,24", consultar(ESTADOS_FACTURAS));
        assertEquals("2 ", consultar("select ide_coest || ' ' || coalesce(nro_nota_debito_elect_fanod::text, '') from fac_nota_debito where ide_fanod = 1"));
        assertEquals("2 0.00", consultar("select ide_coest || ' ' || monto_anticipo_prcon from pre_contrato"));
        assertEquals("1", consultar("select count(*) from fac_cobro"));
        assertFalse(PlataformaGrandesClientes.abonos.containsKey("GC00000002"));
    }

    @Test
    void reversoConMontoErradoNoCambiaNada() throws Exception {
        pagar(RUC_FACTURAS, "BANCO00007", 171.50, 1, 1);
        // A reversal amount of 100 against the 171.50 paid is refused. The two new rows plus
        // ANTERIOR make 3.
        assertFalse(reversar(RUC_FACTURAS, "BANCO00007", 100));
        assertEquals("16,16", consultar(ESTADOS_FACTURAS));
        assertEquals("3", consultar("select count(*) from fac_cobro"));
    }
}
