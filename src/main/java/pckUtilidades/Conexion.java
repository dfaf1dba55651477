package pckUtilidades;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * The one connection to the ERP database. Its settings are read from erp.properties; a JVM system
 * property with the same key replaces a value.
 */
public class Conexion {

    private static final Properties configuracion = new Properties();
    private static Connection con;

    static {
        try (InputStream entrada = Conexion.class.getResourceAsStream("/erp.properties")) {
            configuracion.load(entrada);
        } catch (IOException e) {
            System.out.println("Conexion: no se pudo leer erp.properties: " + e.getMessage());
        }
    }

    /** Opens the production database when produccion is true, the test database otherwise. */
    public static void conectaERP(boolean produccion) throws SQLException {
        String base = produccion ? "erp.produccion." : "erp.pruebas.";
        con = DriverManager.getConnection(valor(base + "url"), valor(base + "usuario"), valor(base + "clave"));
    }

    private static String valor(String clave) {
        return System.getProperty(clave, configuracion.getProperty(clave));
    }

    public static Connection getCon() {
        return con;
    }

    public static void cerrar() {
        try {
            if (con != null) {
                con.close();
            }
        } catch (SQLException e) {
            System.out.println("Conexion.cerrar msj: " + e.getMessage());
        }
    }
}
