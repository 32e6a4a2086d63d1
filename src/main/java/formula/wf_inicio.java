/*
 * Records that an operation finished for a period and starts review workflows for every role whose
 * active operations are now all recorded. getData first registers the operation on the second
 * connection, sending a notification only the first time. It then goes through the roles not yet
 * started for the period, comparing each role's configured active operations with those recorded.
 * For a complete role it writes a start log row, inserts one workflow per eligible user and calls
 * controlPanel.iniciar_WF, after which procesar updates the file state. getBonoSegmento is a
 * separate lookup of a segment's bonus.
 */
package formula;

import api.ApiWFREST;

import db.conn;
import db.viewTableObj;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

import org.apache.commons.math3.util.Precision;

import utils.ConsSelect;
import utils.ResultadoSelect;
import utils.SQLRunnable;

import lannelia.controlPanel;

public class wf_inicio {

    private int periodo;
    private ResultSet rs_data;
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    private String user;
    /**
     * Passed to controlPanel.iniciar_WF for each role that starts.
     */
    private int user_id;
    private long archi = 0;
    /**
     * Operation name recorded for the period and matched against the OPERACION column.
     */
    private String value;

    public wf_inicio(int periodo, String p_user, long p_archi, String p_value, int p_user_id) {
        this.periodo = periodo;
        this.cons = new ConsSelect();
        this.user = p_user;
        this.archi = p_archi;
        this.value = p_value;
        this.user_id = p_user_id;
    }

    /**
     * If getData throws, the exception propagates before the file state update; the connections
     * are closed in either case.
     */
    public void procesar() throws SQLException, NamingException, IOException {
        conn conexion = new conn();
        try {
            conn conexion2 = new conn();
            try {
                getData(conexion.getConn(), conexion2.getConn());
                Operaciones conf = new Operaciones(conexion.getConn());
                conf.ActualizaEstadoArchivo(archi);
            } finally {
                conexion2.ConnectionClose();
            }
        } finally {
            conexion.ConnectionClose();
        }
    }

    /**
     * Matches the segment in upper case using the default format locale and rounds COMISION to two
     * decimals, so 7.456 becomes 7.46. If several rows match, the last one read wins; no match, or
     * a logged SQL error, gives 0. A null segment becomes the text "null" before matching.
     */
    public double getBonoSegmento(String p_segmento, Connection conexion) throws SQLException {
        double result = 0;
        String segmento = String.valueOf(p_segmento).toUpperCase(Locale.getDefault(Locale.Category.FORMAT));
        String query_operations = "SELECT VN.COMISION FROM TBCP_SEGMENTO_BONO VN\n"
                + "WHERE UPPER(VN.SEGMENTO)=?";
        try (PreparedStatement stmt = conexion.prepareStatement(query_operations)) {
            stmt.setString(1, segmento);
            try (ResultSet rs_resultado_op = stmt.executeQuery()) {
                while (rs_resultado_op.next()) {
                    result = Precision.round(rs_resultado_op.getDouble("COMISION"), 2);
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(ApiWFREST.class.getName()).log(Level.SEVERE, null, ex);
        }
        return result;
    }

    /**
     * validarOperacion must run first so that the role counts already include this operation.
     */
    private void getData(Connection conn, Connection conn2) throws SQLException, NamingException, IOException {

        validarOperacion(conn2);
        validarOperacionesPorRol(conn, conn2);

    }

    private void validarOperacionesPorRol(Connection conn, Connection conn2) throws SQLException, IOException{
        List<Map> roles = obtenerRoles(conn2);

        for (int i = 0; i < roles.size(); i++) {
            // Each row has a single column, so the first map value is the role id.
            int idRol = Integer.parseInt(roles.get(i).values().toArray()[0].toString());

            List<Map> funcionesxRol = obtenerFuncionesPorRol(idRol,conn2);
            // A COUNT query always returns one row, so get(0) holds the count.
            int cantFuncionesConfiguradas = Integer.parseInt(funcionesxRol.get(0).values().toArray()[0].toString());

            List<Map> funcionesComparadas = obtenerFuncionesComparadas(idRol,conn2);
            int cantFuncionesAceptadas = Integer.parseInt(funcionesComparadas.get(0).values().toArray()[0].toString());

            // For example, a role with 4 active operations starts only once 4 matching operation
            // rows exist for the period; with 3 it waits for a later call.
            if (cantFuncionesConfiguradas == cantFuncionesAceptadas) {
                // obtenerRoles skips roles that have an ESTADO 1 log row for the period, so this
                // insert keeps the role from being started again.
                insertarRolPeriodo(idRol, conn);
                iniciarFlujosPorRol(idRol,conn);
                controlPanel cp = new controlPanel();

                cp.iniciar_WF(conn, user_id, "Inicio de workflow");
            }

        }
    }

    private void insertarRolPeriodo(int idRol, Connection conn) throws SQLException {
        String query = "INSERT INTO TBCP_WF_LOG_INICIO(IDROL, PERIODO, ESTADO)\n"
                + "VALUES(?,?,?)";

        SQLRunnable.runQuery(query, conn, idRol, this.periodo, 1);
    }
    
    /**
     * Inserts one ACTIVO workflow per user of the role, pointing at step INICIO_W1 of the active
     * REVISION_EJECUTIVO process, and skips users whose trimmed CODIGO_TP is in
     * TBCP_EJECUTIVO_BAJA. The subqueries are cross joined, so if the process, step or state is
     * missing, no rows are inserted. Parameters bind in text order: period, then role.
     */
    private void iniciarFlujosPorRol(int idRol, Connection conn) throws SQLException{
        String query = "INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)\n" +
"SELECT  PRO.ID, US.ID,  ?, ST.ID, EST.ID FROM\n" +
"(SELECT U.ID FROM TBCP_USUARIO U JOIN TBCP_USUARIO_ROL UR ON U.ID = UR.IDUSUARIO \n" +
"     INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
"     ON UE.IDUSUARIO = U.ID\n" +
"     WHERE UR.IDROL = ?\n" +
"     AND TRIM(UE.CODIGO_TP) NOT IN (SELECT TRIM(CODIGO_TP) FROM TBCP_EJECUTIVO_BAJA)) US,\n" +
"(SELECT ID FROM COMISIONGT.TBCP_WF_PROCESO WHERE ESTADO = 1 AND NOMBRE = 'REVISION_EJECUTIVO') PRO,\n" +
"(SELECT WP.ID, WP.IDPROCESO FROM TBCP_WF_PASO WP WHERE WP.NOMBRE = 'INICIO_W1') ST,\n" +
"(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO') EST\n" +
"WHERE ST.IDPROCESO = PRO.ID";

        SQLRunnable.runQuery(query, conn, periodo, idRol);
    }

    /**
     * Counts the period's operation rows whose name maps to an active operation of the role.
     */
    private List<Map> obtenerFuncionesComparadas(int idrol, Connection conn2) throws SQLException {
        String query
                = "SELECT COUNT(PO.ID) FROM TBCP_WF_PERIODO_OPERACION PO\n"
                + "JOIN TBCP_WF_OPERACION OP\n"
                + "ON OP.NOMBRE = PO.OPERACION\n"
                + "JOIN TBCP_WF_ROL_OPERACION RO\n"
                + "ON OP.ID = RO.IDOPERACION\n"
                + "WHERE RO.IDROL = ? \n"
                + "AND RO.ESTADO = 1 \n"
                + "AND PO.PERIODO = ? ";

        List<Map> rs = SQLRunnable.runQuery(query, conn2, idrol, this.periodo);
        return rs;
    }
    
    /**
     * Number of active operations configured for the role.
     */
    private List<Map> obtenerFuncionesPorRol(int idrol, Connection conn2) throws SQLException {
        String query
                = "SELECT COUNT(IDOPERACION) FROM TBCP_WF_ROL_OPERACION\n"
                + "WHERE ESTADO = 1 AND IDROL = ?";

        List<Map> rs = SQLRunnable.runQuery(query, conn2, idrol);
        return rs;
    }

    /**
     * Roles with operation links that have no ESTADO 1 start log row for this period.
     */
    private List<Map> obtenerRoles(Connection conn2) throws SQLException {
        String query
                = "SELECT DISTINCT IDROL FROM TBCP_WF_ROL_OPERACION\n"
                + "WHERE IDROL NOT IN (\n"
                + "\tSELECT IDROL FROM TBCP_WF_LOG_INICIO\n"
                + "\t\tWHERE ESTADO = 1\n"
                + "\t\tAND PERIODO = ?\n"
                + ")";

        List<Map> rs = SQLRunnable.runQuery(query, conn2, this.periodo);
        return rs;
    }

    /**
     * Inserts the operation with ESTADO 1 and sends its notification only when no active row
     * exists for the period, so repeated calls for the same operation notify once.
     */
    private void validarOperacion(Connection conn2) throws SQLException, NamingException, IOException {
        String query_insert;
        String query
                = "SELECT ID \n"
                + "FROM TBCP_WF_PERIODO_OPERACION \n"
                + "WHERE PERIODO = ? \n"
                + "AND OPERACION = ? \n"
                + "AND ESTADO = 1";
        List<Map> rs = SQLRunnable.runQuery(query, conn2, this.periodo, this.value);

        if (rs.size() <= 0) {
            String idValue = String.valueOf(UUID.randomUUID());
            query_insert = "INSERT INTO TBCP_WF_PERIODO_OPERACION (PERIODO, OPERACION, ESTADO)\n"
                    + "VALUES (?,?,?) ";

            List<Map> rs2 = SQLRunnable.runQuery(query_insert, conn2, this.periodo, this.value, 1);
            controlPanel cp = new controlPanel();
            cp.enviarNotificacionOperacion(conn2, this.value);

        }
    }

    private void limpiarDatosResult() {
        this.restultCode = 0;
        this.mensaje = "";
        this.descripcion = "";
    }

    /**
     * A later error overwrites an earlier one; the description is also printed to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records an error only when none exists yet, so the first one is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (this.restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Returns null and copies the lookup's error when its code is not 0.
     */
    private ResultSet validarDatos(ResultadoSelect result) {
        if (result.getRestultCode() == 0) {
            return result.getRs();
        } else {
            this.restultCode = result.getRestultCode();
            this.mensaje = result.getMensaje();
            this.descripcion = result.getDescripcion();
            return null;
        }
    }

    public int getResultCode() {
        return restultCode;
    }

    public String getMensaje() {
        return mensaje;
    }

    public String getDescripcion() {
        return descripcion;
    }

}
