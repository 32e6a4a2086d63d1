package db;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;
import java.util.logging.Logger;

import formula.nodoDatosVendedor;
import formula.nodoRespuesta;
import utils.ResultadoSelect;

/**
 * Runs plain SQL text; viewTableObjSet's result set and statement stay open until closeRs/closeStmt.
 */
public class viewTableObj {

    private Statement stmt;
    private ResultSet rs;

    public ResultadoSelect viewTableObjSet(Connection con, String query) throws SQLException {
        try {
            stmt = con.createStatement();
            rs = stmt.executeQuery(query);
            return new ResultadoSelect(0, "OK", rs, "");
        } catch (SQLException ex) {
            System.out.println(query);
            Logger.getLogger(viewTableObj.class.getName()).log(Level.SEVERE, null, ex);
            return new ResultadoSelect(1, "ERROR", null, ex.toString());
        }
    }

    public void closeRs() {
        try {
            if (rs != null) {
                rs.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(viewTableObj.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void closeStmt() {
        try {
            if (stmt != null) {
                stmt.close();
            }
        } catch (SQLException ex) {
            Logger.getLogger(viewTableObj.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    // First column of the first row (a SUM, so NULL reads 0); -7.0 when no row comes back, 0.0 on an SQL error.
    public double viewTableDouble(Connection con, String query) {
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                return r.getDouble(1);
            }
            return -7.0;
        } catch (SQLException ex) {
            Logger.getLogger(viewTableObj.class.getName()).log(Level.SEVERE, null, ex);
            return 0.0;
        }
    }

    // Runs an INSERT ... SELECT that moves a row; "SI" when a row was written, "NO" otherwise.
    public String viewTableObjTrasladar(Connection con, String query) throws SQLException {
        try (Statement st = con.createStatement()) {
            int filas = st.executeUpdate(query);
            return filas > 0 ? "SI" : "NO";
        }
    }

    // PORCENTAJE (first column) of the first row, or -7.0 when no row is found.
    public double viewTableObjSetSeg(Connection con, String query) throws SQLException {
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                return r.getDouble(1);
            }
            return -7.0;
        }
    }

    // True when the query returns at least one row.
    public boolean viewTableV1(Connection con, String query) throws SQLException {
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            return r.next();
        }
    }

    // Upgrade amount of an annex: the sum of SUM_OF_MONTO_VENTA_USD over the rows found, 0 when none.
    public double viewTableObjSetAnexo(Connection con, String query) throws SQLException {
        double total = 0.0;
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            while (r.next()) {
                total += r.getDouble("SUM_OF_MONTO_VENTA_USD");
            }
        }
        return total;
    }

    // Runs the UPDATE that construirSelectAnexo(palabra, periodo) builds; the number of rows changed.
    public double viewTableObjSetAnexo2(Connection con, String query) throws SQLException {
        try (Statement st = con.createStatement()) {
            return st.executeUpdate(query);
        }
    }

    // Invoices (TBCP_TRANSACCIONES) of an annex since the sale: the NUM_DOC of the TC-th one, "" when there are fewer.
    public String viewTableObjSetPadre(Connection con, String query, int TC) throws SQLException {
        int requeridas = TC < 1 ? 1 : TC;
        int cantidad = 0;
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            while (r.next()) {
                cantidad++;
                if (cantidad >= requeridas) {
                    String numDoc = r.getString("NUM_DOC");
                    return numDoc == null ? "" : numDoc.trim();
                }
            }
        }
        return "";
    }

    // Parent annex from TBCP_AR_TRACKING_FACT (ANEXO_PADRE, "SP" when it has none); "" when no row.
    public String viewTableAct(Connection con, String query) throws SQLException {
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                String padre = r.getString("ANEXO_PADRE");
                return padre == null ? "" : padre.trim();
            }
        }
        return "";
    }

    // Fixed-line renewal percentage: DOWNGRADE when downgrade is "SI", IGUAL otherwise; -7.0 when no row.
    public double viewTableObjFijo(Connection con, String query, String downgrade) throws SQLException {
        String columna = downgrade != null && downgrade.trim().equalsIgnoreCase("SI") ? "DOWNGRADE" : "IGUAL";
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                return r.getDouble(columna);
            }
        }
        return -7.0;
    }

    // Mobile percentage: VIGENTE when TipoDato is "VIGENTE", VENCIDO otherwise; -7.0 when no row.
    public double viewTableObjMovil(Connection con, String query, String TipoDato) throws SQLException {
        String columna = TipoDato != null && TipoDato.trim().equalsIgnoreCase("VIGENTE") ? "VIGENTE" : "VENCIDO";
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                return r.getDouble(columna);
            }
        }
        return -7.0;
    }

    // Order and invoice states of a work order from TBCP_INFORMACION_FACTURAS; empty fields when no row.
    public nodoRespuesta viewTableDatosFact(Connection con, String query) throws SQLException {
        nodoRespuesta resp = new nodoRespuesta();
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                resp.estadoOrden = texto(r.getString("ESTADO_ORDEN"));
                resp.estadoInstalacion = texto(r.getString("ESTADO_INSTALACION"));
                resp.NoFactura = texto(r.getString("NO_FACTURA"));
                resp.primeraFactura = texto(r.getString("PRIMERA_FACTURA"));
                resp.NoFactura2 = texto(r.getString("NO_FACTURA2"));
                resp.primeraFactura2 = texto(r.getString("PRIMERA_FACTURA2"));
            }
        }
        return resp;
    }

    // Seller, coordinator and manager names (columns VE, COD, CO, GE) of the first row; estado 1 when found.
    public nodoDatosVendedor viewTableDatosVendedor(Connection con, String query) throws SQLException {
        nodoDatosVendedor datos = new nodoDatosVendedor();
        try (Statement st = con.createStatement(); ResultSet r = st.executeQuery(query)) {
            if (r.next()) {
                datos.VE = r.getString("VE");
                datos.COD = r.getString("COD");
                datos.CO = r.getString("CO");
                datos.GE = r.getString("GE");
                datos.estado = 1;
            }
        }
        return datos;
    }

    private static String texto(String valor) {
        return valor == null ? "" : valor;
    }
}
