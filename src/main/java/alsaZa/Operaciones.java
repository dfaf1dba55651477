package alsaZa;

import elvoVan.Abono;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import pckUtilidades.CConversion;
import pckUtilidades.Conexion;
import pckUtilidades.cls_fechas;

/**
 * The database work of Recaudacion, on the connection of Conexion. The getSql... methods return
 * SQL text that Recaudacion runs as it is, so their values are quoted by Abono.escapar.
 */
public class Operaciones {

    private static final String ESTADOS_PENDIENTES = "(2, 24, 30)";

    /** Runs sql with its ? parameters; with abreCon it opens and closes its own connection. False on an SQL error. */
    public static boolean ejecutaSQL(String sql, boolean abreCon, boolean produccion, Object... parametros) {
        try {
            if (abreCon) {
                Conexion.conectaERP(produccion);
            }
            try (PreparedStatement ps = Conexion.getCon().prepareStatement(sql)) {
                for (int i = 0; i < parametros.length; i++) {
                    ps.setObject(i + 1, parametros[i]);
                }
                ps.execute();
            }
            return true;
        } catch (Exception e) {
            System.out.println("ERROR ejecutaSQL msj: " + e.getMessage() + " SQL: " + sql);
            return false;
        } finally {
            if (abreCon) {
                Conexion.cerrar();
            }
        }
    }

    /**
     * One row per pending document of the client whose RUC is contrapartida. tipo_cobro 2: its
     * contracts; otherwise its invoices, each with its unpaid debit note (interes). valor is what
     * is still owed, IVA included; valor_iva the IVA not yet collected; abonada what is paid.
     */
    public static String getSqlDeudaClientesAbonos(String contrapartida, int tipo_cobro) {
        String ruc = "'" + Abono.escapar(contrapartida) + "'";
        if (tipo_cobro == 2) {
            return "select 0 as ide_fafac, c.ide_recli, 0 as ide_fanod, p.ide_prcon, c.ruc_comercial_recli,"
                    + " null as fecha_transaccion_fafac, '' as detalle_bogrm, p.numero_prcon as secuencial_fafac,"
                    + " '' as establecimiento, p.total_prcon as total_fafac, p.total_prcon - coalesce(cob.pagado, 0) as valor,"
                    + " 0 as interes, 0 as valor_iva, coalesce(cob.pagado, 0) as abonada"
                    + " from pre_contrato p join rec_clientes c on c.ide_recli = p.ide_recli"
                    + " left join (select ide_prcon, sum(valor_cobro_facob + valor_cobro_iva_facob) as pagado"
                    + " from fac_cobro group by ide_prcon) cob on cob.ide_prcon = p.ide_prcon"
                    + " where c.ruc_comercial_recli = " + ruc + " and p.ide_coest in " + ESTADOS_PENDIENTES
                    + " order by p.ide_prcon";
        }
        return "select f.ide_fafac, c.ide_recli, coalesce(nd.ide_fanod, 0) as ide_fanod, 0 as ide_prcon, c.ruc_comercial_recli,"
                + " f.fecha_transaccion_fafac, b.detalle_bogrm, f.secuencial_fafac, f.establecimiento_fafac as establecimiento,"
                + " f.total_fafac, f.total_fafac - coalesce(cob.pagado, 0) as valor, coalesce(nd.valor_fanod, 0) as interes,"
                + " f.iva_fafac - coalesce(cob.iva, 0) as valor_iva, coalesce(cob.pagado, 0) as abonada"
                + " from fac_factura f join rec_clientes c on c.ide_recli = f.ide_recli"
                + " left join bod_grm b on b.ide_bogrm = f.ide_bogrm"
                + " left join fac_nota_debito nd on nd.ide_fafac = f.ide_fafac and nd.ide_coest in " + ESTADOS_PENDIENTES
                + " left join (select ide_fafac, sum(valor_cobro_facob + valor_cobro_iva_facob) as pagado, sum(valor_cobro_iva_facob) as iva"
                + " from fac_cobro group by ide_fafac) cob on cob.ide_fafac = f.ide_fafac"
                + " where c.ruc_comercial_recli = " + ruc
                + " and (f.ide_coest in " + ESTADOS_PENDIENTES + " or nd.ide_fanod is not null)"
                + " order by f.ide_fafac";
    }

    /** The fac_cobro rows of one payment. */
    public static String getSqlAbonos(String cod_autorizacion, String secuencial_banco, String contrapartida, int caja) {
        return "select * from fac_cobro"
                + " where cod_autorizacion_facob = '" + Abono.escapar(cod_autorizacion) + "'"
                + " and secuencial_banco_facob = '" + Abono.escapar(secuencial_banco) + "'"
                + " and contrapartida_facob = '" + Abono.escapar(contrapartida) + "'"
                + " and ide_tecaj = " + caja
                + " order by ide_facob";
    }

    /** Gives the debit note the next electronic number and returns it ("" when it can't). */
    public static String actualizarNumeroNotaDebito(String ide_fanod) {
        String sql = "update fac_nota_debito set nro_nota_debito_elect_fanod ="
                + " (select coalesce(max(nro_nota_debito_elect_fanod), 0) + 1 from fac_nota_debito)"
                + " where ide_fanod = ? returning nro_nota_debito_elect_fanod";
        try (PreparedStatement ps = Conexion.getCon().prepareStatement(sql)) {
            ps.setInt(1, CConversion.CInt(ide_fanod));
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : "";
        } catch (Exception e) {
            System.out.println("ERROR actualizarNumeroNotaDebito ide_fanod: " + ide_fanod + " msj: " + e.getMessage());
            return "";
        }
    }

    /** Stores an audit row in the ERP database; where it can't, prints it. */
    public static void logAuditoria(String proceso, String detalle, String accion) {
        String sql = "insert into sis_auditoria (proceso_siaud, detalle_siaud, accion_siaud, fecha_siaud) values (?, ?, ?, now())";
        try (PreparedStatement ps = Conexion.getCon().prepareStatement(sql)) {
            ps.setString(1, proceso);
            ps.setString(2, detalle);
            ps.setString(3, accion);
            ps.executeUpdate();
        } catch (Exception e) {
            System.out.println("AUDITORIA " + cls_fechas.getDateNow() + " | " + proceso + " | " + detalle + " | " + accion);
        }
    }
}
