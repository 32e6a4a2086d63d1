/*
 * Runs an automatic daily closing of workflows and also holds helpers that move workflows between
 * steps. `procesar` opens two connections, passes the archive id to `Operaciones`, sends a
 * start-up mail and closes both connections. It then loops forever: each pass opens a fresh
 * connection, accepts or rejects workflows whose current step has a limit for today's day of
 * month, sends reminders, and sleeps until roughly 08:00 the next day. Every step change goes
 * through `cambioDePaso`, which delegates to `manejoWorkflow` and then recursively follows process
 * dependencies and robot users. The `update*`/`obtener*` methods run prebuilt statements for
 * `periodo` against the `conn` field and record failures in the shared result-code fields.
 */
package formula;

import db.conn;
import db.viewTableObj;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Session;
import javax.naming.NamingException;

import utils.ConsInsert;
import utils.ConsSelect;
import utils.ConsUpdate;
import utils.Email;
import utils.ResultadoPrepararInsert;
import utils.ResultadoPrepararUpdate;
import utils.ResultadoSelect;
import utils.SQLRunnable;
import utils.validaciones;

import lannelia.Launcher;
import lannelia.manejoWorkflow;

/**
 * Instances are not built for sharing between threads: the result fields, `conn`/`conn2` and the
 * `Launcher`/`manejoWorkflow` helpers are plain mutable instance state.
 */
public class proc_auto {

    /**
     * Opened and closed inside `procesar`; the `update*`, `obtener*` and `Nit_*` helpers read and
     * write through these fields, so they need open connections assigned before they are called.
     */
    private Connection conn;
    private Connection conn2;
    /**
     * Period passed to every `ConsUpdate`/`ConsInsert` builder below; it is fixed by the
     * constructor and never changes afterwards.
     */
    private int periodo;
    /**
     * Result state read through `getResultCode`, `getMensaje` and `getDescripcion`; 0 means no
     * error was recorded. `setError` and `validarDatos` overwrite it, so only the latest failure
     * survives.
     */
    private int restultCode = 0;
    private String mensaje = "";
    private String descripcion = "";
    private ConsSelect cons;
    /**
     * Stored from the constructor. The closing loop does not use it; it looks up its own user id
     * named "CierreAutomatico" instead.
     */
    private String user;
    /**
     * Archive id that `procesar` hands to `Operaciones.ActualizaEstadoArchivo` before anything
     * else runs.
     */
    private long archi = 0L;

    private String estadoOrden = "";
    private String estadoInstalacion = "";
    private String comentario = "";
    private String primeraFactura = "";
    private String NoFactura = "";
    private String AnexoPadre = "";
    private String pagoMensualidad = "";
    /**
     * One instance of each helper serves every step change made through this object, including the
     * recursive calls from `verificarDependencias` and `cambioAutomatico`.
     */
    Launcher nf = new Launcher();
    manejoWorkflow mw = new manejoWorkflow();

    /**
     * Stores the arguments only; no connection is opened until `procesar` or a caller supplies
     * one.
     */
    public proc_auto(int periodo, String p_user, long p_archi) {
        this.periodo = periodo;
        cons = new ConsSelect();
        user = p_user;
        archi = p_archi;
    }

    /**
     * Does not return under normal flow, because the loop counter never changes. It ends only when
     * `Thread.sleep` is interrupted, which surfaces as `InterruptedException`, or when an
     * unchecked exception escapes the start-up section before the loop begins.
     */
    public void procesar() throws InterruptedException {

        conn conexion = new conn();
        conn conexion2 = new conn();
        conn = conexion.getConn();
        conn2 = conexion2.getConn();
        // Built on `conn` while it is still open; the connection is closed in the finally block
        // right after the first mail, so `conf` must not be reused later.
        Operaciones conf = new Operaciones(conn);

        conf.ActualizaEstadoArchivo(archi);

        // This first mail is not caught. An unreadable PORT or a mail error here ends
        // procesar before the loop starts; the call inside the loop is guarded.
        try {
            sendMail(conn2);
        } finally {
            conexion.ConnectionClose();
            conexion2.ConnectionClose();
        }

        // `x` stays at 10, so the condition is always true and each pass is one daily run.
        int x = 10;
        while (x > 1) {

            // A new connection for every pass, closed in the finally block even when a step
            // throws. Each day therefore starts with a fresh connection instead of one held across
            // the long sleep.
            conn conexion4 = null;
            try {
                conexion4 = new conn();
                Connection conn4 = conexion4.getConn();
                // The day of month taken here (1–31) is matched against `DIAFINAL` in
                // `TBCP_WF_LIMITES` by the three closing queries.
                Date today = new Date();
                Calendar cal = Calendar.getInstance();
                cal.setTime(today);

                //Datos del día actual
                int dayOfMonth = cal.get(Calendar.DATE);

                // A mail failure inside the loop is swallowed on purpose, so that a broken SMTP
                // setting cannot stop the daily closing.
                try {
                    sendMail(conn4);
                } catch (Exception e) {

                }

                // This local shadows the `user` field. If no user matches, `getUser` returns 0 and
                // the step changes below are recorded under id 0.
                int user = getUser("CierreAutomatico", conn4);

                // Accept runs before reject and notifications, all on the same connection. A
                // workflow accepted here has usually moved to a new step before the reject query
                // runs, so it is matched against the limits of its new step.
                cierre_automaticoAceptar(conn4, user, "Cierre automático por límite de fechas", dayOfMonth);
                cierre_automaticoRechazar(conn4, user, "Cierre automático por límite de fechas", dayOfMonth);
                cierre_automatico_Notificaciones(conn4, user, "Cierre automático por límite de fechas", dayOfMonth);

            } catch (Exception ex) {
                // Any checked or unchecked failure in the pass is printed and the loop goes on to
                // sleep. Work already done earlier in the pass is not undone here.
                System.out.print("Error en hilo de ejecucion");
                System.out.print(ex.toString());
            } finally {
                if (conexion4 != null) {
                    conexion4.ConnectionClose();
                }
            }

            // Reads the hour after the work is done, so processing time is already included in the
            // sleep calculation below.
            Date today = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(today);
            int hourofday = cal.get(Calendar.HOUR_OF_DAY);

            //Espera hasta aproximadamente las 8 horas del día siguiente
            int tiempo = (24 - hourofday + 8) * 60 * 60 * 1000;

            // Sleeps (24 − hour + 8) hours while keeping the current minutes. Finishing at 08:15
            // gives 24 h (86,400,000 ms) and wakes at 08:15 the next day. Finishing at 23:05 gives
            // 9 h and wakes at 08:05. Finishing at 03:00 gives 29 h and wakes at 08:00 the next
            // calendar day. The largest value, 32 h = 115,200,000 ms, fits in an int.
            Thread.sleep(tiempo);
        }
    }

    /**
     * Sends a fixed HTML notice that the closing process has started, using `HOST` and `PORT` read
     * from the configuration table through the given connection.
     */
    public void sendMail(Connection conn3) {

        //Variables necesarias
        Configuracion conf = new Configuracion(conn3);

        String smtpHostServer = conf.getValor("HOST");
        // `Integer.parseInt` throws `NumberFormatException` if `PORT` is missing or not numeric,
        // and the mail is then not sent.
        int smtpPort = Integer.parseInt(conf.getValor("PORT"));
        //Lista de correos
        ArrayList to = new ArrayList();
        ArrayList cc = new ArrayList();

        // `System.getProperties()` returns the JVM-wide properties object itself, so the SMTP host
        // and port stay set for the rest of the process.
        Properties props = System.getProperties();
        props.put("mail.smtp.host", smtpHostServer);
        props.put("mail.smtp.port", smtpPort);

        // The returned session is not kept; `Email.sendEmailHtml` receives host and port directly.
        Session.getInstance(props, null);

        //Mensajes en el correo
        String cuerpo = "Se ha iniciado el proceso de validación de cierre automatico";
        String Asunto = "Inicio de sistema";

        to.add("notificaciones@ejemplo.example");
        // The recipient list holds one fixed address, and the CC list is empty.
        Email.sendEmailHtml(cuerpo, to, cc, "", smtpHostServer, smtpPort, Asunto);
    }

    /**
     * Looks up a user id by username, ignoring case, because both sides are upper-cased. Returns 0
     * when no row matches.
     */
    private int getUser(String p_username, Connection conexion) throws SQLException {
        int result = 0;
        String query = "SELECT ID FROM TBCP_USUARIO WHERE UPPER(USERNAME) =  ?";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, p_username.toUpperCase());

        // If several rows match, each overwrites `result`, so the last row returned wins.
        for (int i = 0; i < rs.size(); i++) {
            /*Recupera el id  del usuario consultado*/
            result = Integer.parseInt(rs.get(i).get("ID").toString());
        }
        return result;
    }

    /**
     * Accepts every workflow whose current step name appears as an `OPERACION` with limit type 2
     * for the given day. Each acceptance can trigger dependencies and robot acceptances through
     * `cambioDePaso`.
     */
    public void cierre_automaticoAceptar(Connection conexion, int p_user_id, String comentario, int dia) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerAvanzar(conexion, dia);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            // The query returns a single column, so the first map value is the workflow id.
            // `parseInt` fails if the value is not an integer string.
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, ACEPTADO, conexion, p_user_id, comentario);
        }
    }

    /**
     * Same traversal as the accept case, but for limit type 3 and with `RECHAZADO`.
     */
    public void cierre_automaticoRechazar(Connection conexion, int p_user_id, String comentario, int dia) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerRechazarCA(conexion, dia);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, RECHAZADO, conexion, p_user_id, comentario);
        }
    }

    /**
     * Sends reminders only when a type-4 `RECORDATORIO` limit exists for today and at least one
     * recipient is found. Both lists must be non-empty before `notificationCierre` is called.
     */
    public void cierre_automatico_Notificaciones(Connection conexion, int p_user_id, String comentario, int dia) throws SQLException, IOException, NamingException {
        List<Map> wf_a_inicialr = obtenerNotiDia(conexion, dia);
        if (wf_a_inicialr.size() > 0) {
            List<Map> wf_a_inicialr_d = obtenerUsuariosNoti(conexion);
            if (wf_a_inicialr_d.size() > 0) {
                // A fresh `Launcher` is created here instead of reusing `nf`.
                Launcher lp = new Launcher();
                lp.notificationCierre(wf_a_inicialr_d, conexion);
            }
        }
    }

    /**
     * Thin public wrapper that forwards an operation name to the shared `Launcher`.
     */
    public void enviarNotificacionOperacion(Connection conexion, String Operacion) throws SQLException, NamingException, IOException {
        nf.notificationOperacion(Operacion, conexion);
    }

    /**
     * Moves one workflow, then notifies, then follows dependencies from the step the workflow now
     * sits on, and finally lets robot users accept their pending work. The dependency check must
     * run after `mw.cambioDePaso`, because `obtenerRelacionados` joins on the workflow's current
     * step.
     */
    public void cambioDePaso(int p_workflow, String tipo, Connection conexion, int p_usuario, String comentario) throws SQLException, IOException {
        mw.cambioDePaso(p_workflow, tipo, conexion, p_usuario, comentario);

        nf.enviarNotificaciones(p_workflow, conexion);

        // Dependencies are evaluated with the same user and step type that drove this change.
        verificarDependencias(p_workflow, conexion, p_usuario, tipo);

        //Validación de usuarios RPA
        //Valida si es robot el usuario que estará a cargo
        cambioAutomatico(mw.ACEPTADO, conexion);

    }

    /**
     * Ignores `p_tipo` and always accepts. For each active robot user, it accepts every workflow
     * returned by `obtenerWorflowRobot`. Each acceptance goes back through `cambioDePaso`, which
     * calls this method again. The recursion unwinds only when no robot has a matching workflow
     * left after the nested changes.
     */
    public void cambioAutomatico(String p_tipo, Connection conexion) throws SQLException, IOException {

        List<Map> wf_a_inicialr = obtenerRobot(conexion);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int u_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            List<Map> wf_a_inicialr2 = obtenerWorflowRobot(conexion, u_id);
            for (int j = 0; j < wf_a_inicialr2.size(); j++) {
                int wf_id = Integer.parseInt(wf_a_inicialr2.get(j).values().toArray()[0].toString());
                // The robot's own id is recorded as the acting user.
                cambioDePaso(wf_id, ACEPTADO, conexion, u_id, "Aceptación automática");
            }
        }
    }

    /**
     * Reads the dependency rows tied to the workflow's current process and step, and acts on each
     * by its `TIPO` (compared trimmed and case-insensitively). Rows with any other type are
     * ignored.
     */
    public void verificarDependencias(int p_workflow, Connection conexion, int p_usuario, String p_tipo) throws SQLException, IOException {

        List<Map> wf_a_inicialr = obtenerRelacionados(conexion, p_workflow);

        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            String tipo = wf_a_inicialr.get(i).get("TIPO").toString();
            int idRelacionado = Integer.parseInt(wf_a_inicialr.get(i).get("IDPROCESORELACIONADO").toString());

            // UNION starts the related process only once every eligible user of the linked roles
            // has a workflow at this same process, period and step.
            if (tipo.trim().equalsIgnoreCase("UNION")) {

                List<Map> resultadoComparacion = obtenerComparacion(conexion, p_workflow);

                for (int j = 0; j < resultadoComparacion.size(); j++) {
                    int finalizados = Integer.parseInt(resultadoComparacion.get(j).get("FINALIZADOS").toString());
                    int total = Integer.parseInt(resultadoComparacion.get(j).get("TOTAL").toString());
                    // The comparison query yields one row of two counts. For example, with 4
                    // finished out of 5 nothing happens, and at 5 of 5 the related process starts.
                    // With zero eligible users, 0 ≥ 0 also starts it.
                    if (finalizados >= total) {
                        iniciarFlujoUnion(conexion, idRelacionado, p_workflow, p_usuario);
                        // Accepts every ACTIVE workflow of the related process, not only the row
                        // just inserted.
                        iniciar_Union(conexion, p_usuario, "Se cumplieron todas las aprobaciones predecesoras.", idRelacionado);

                    }
                }

            } else if (tipo.trim().equalsIgnoreCase("DISTRIBUCION")) {

                // DISTRIBUCION needs no count check; it inserts one workflow per user of the
                // linked roles and then accepts all of them.
                iniciarFlujoDistribucion(conexion, idRelacionado, p_workflow);
                iniciar_Union(conexion, p_usuario, "Se cumplieron todas las aprobaciones predecesoras.", idRelacionado);

            } else if (tipo.trim().equalsIgnoreCase("CIERRE")) {

                // CIERRE moves every workflow of the related process that sits at the listed step
                // to that process's type-3 step and marks it finished.
                int IDPASORELACIONADO = Integer.parseInt(wf_a_inicialr.get(i).get("IDPASORELACIONADO").toString());
                cerrarFlujos(conexion, idRelacionado, IDPASORELACIONADO);

            } else if (tipo.trim().equalsIgnoreCase("UNION_FILTRADA")) {
                // If the user has no coordinator row, the id stays 0 and the counts below are
                // filtered by coordinator 0. With several rows, the last one wins.
                int idCoordinador = 0;

                List<Map> resultadoIdCoo = obtenerCoordinador(conexion, p_usuario);
                for (int j = 0; j < resultadoIdCoo.size(); j++) {
                    idCoordinador = Integer.parseInt(resultadoIdCoo.get(j).get("IDCOORDINADOR").toString());
                }

                // Same gate as UNION, but only users under this coordinator are counted. The new
                // workflow is owned and accepted by the coordinator instead of the acting user.
                List<Map> resultadoComparacion = obtenerComparacion2(conexion, p_workflow, idCoordinador);

                for (int j = 0; j < resultadoComparacion.size(); j++) {
                    int finalizados = Integer.parseInt(resultadoComparacion.get(j).get("FINALIZADOS").toString());
                    int total = Integer.parseInt(resultadoComparacion.get(j).get("TOTAL").toString());
                    if (finalizados >= total) {
                        iniciarFlujoUnion(conexion, idRelacionado, p_workflow, idCoordinador);
                        iniciar_Union(conexion, idCoordinador, "Se cumplieron todas las aprobaciones predecesoras.", idRelacionado);
                    }
                }

            }
        }
    }

    /**
     * Single UPDATE: the first placeholder picks the target step inside the process, and the last
     * two select the workflows to close. If the process has no type-3 step, or more than one, the
     * scalar subquery gives NULL or a database error.
     */
    private void cerrarFlujos(Connection conexion, int idProceso, int idPaso) throws SQLException {

        String query = "UPDATE TBCP_WF_WORKFLOW  WF SET IDPASOACTUAL =\n"
                + "	(SELECT WP.ID FROM TBCP_WF_PASO WP\n"
                + "	WHERE WP.IDPROCESO = ? AND WP.TIPODEPASO = 3),\n"
                + "ESTADO =(SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE='FINALIZADO')\n"
                + "WHERE WF.IDPROCESO =? AND WF.IDPASOACTUAL = ?";

        // An UPDATE run through the generic query helper; the three arguments bind in order:
        // process, process, step.
        SQLRunnable.runQuery(query, conexion, idProceso, idProceso, idPaso);

    }

    /**
     * Inserts workflows for the related process at its type-1 step in the ACTIVO state, copying
     * the period from the triggering workflow. The cross join adds one row per type-1 step, and
     * none if the process has no such step.
     */
    private void iniciarFlujoUnion(Connection conexion, int idProceso, int idWorkflow, int p_usuario) throws SQLException {

        String query = "INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)\n"
                + "SELECT  ST.IDPROCESO, ?,  TWW.PERIODO, ST.ID, EST.ID FROM\n"
                + "(SELECT WP.ID, WP.IDPROCESO FROM TBCP_WF_PASO WP WHERE WP.TIPODEPASO = 1 AND IDPROCESO = ?) ST,\n"
                + "(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO') EST,\n"
                + "(SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = ?) TWW";

        // Argument order follows the placeholders: owner, related process, source workflow.
        SQLRunnable.runQuery(query, conexion, p_usuario, idProceso, idWorkflow);

    }

    /**
     * Like `iniciarFlujoUnion`, but the owner comes from `US`: every user holding a role linked
     * from the source process to the related one. With no `DISTINCT`, a user holding two such
     * roles gets two workflows.
     */
    private void iniciarFlujoDistribucion(Connection conexion, int idProceso, int idWorkflow) throws SQLException {

        String query = "INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)\n"
                + "SELECT  ST.IDPROCESO, US.IDUSUARIO,  TWW.PERIODO, ST.ID, EST.ID FROM\n"
                + "(SELECT WP.ID, WP.IDPROCESO FROM TBCP_WF_PASO WP WHERE WP.TIPODEPASO = 1 AND IDPROCESO = ?) ST,\n"
                + "(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO') EST,\n"
                + "(SELECT PERIODO FROM TBCP_WF_WORKFLOW  WHERE ID = ?) TWW,\n"
                + "(SELECT UR.IDUSUARIO FROM TBCP_USUARIO_ROL UR\n"
                + "	WHERE UR.IDROL IN\n"
                + "	(\n"
                + "		SELECT DPR.IDROL FROM TBCP_WF_DEPENDENCIAS_ROL DPR\n"
                + "		INNER JOIN TBCP_WF_WORKFLOW WW\n"
                + "		ON WW.IDPROCESO = DPR.IDPROCESOPRINCIPAL\n"
                + "		WHERE DPR.IDPROCESORELACIONADO = ?\n"
                + "		AND WW.ID = ?\n"
                + "	)\n"
                + ") US";

        // The process and workflow ids are each bound twice, once for the step/period subqueries
        // and once for the role lookup.
        SQLRunnable.runQuery(query, conexion, idProceso, idWorkflow, idProceso, idWorkflow);

    }

    /**
     * Accepts every ACTIVE workflow of the given process with the given user and comment. Each
     * acceptance can cascade through `cambioDePaso`.
     */
    public void iniciar_Union(Connection conexion, int p_user_id, String comentario, int p_proceso) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerWFaIniciarUnion(conexion, p_proceso);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, ACEPTADO, conexion, p_user_id, comentario);
        }
    }

    /**
     * Returns only the `ID` column, which is why callers read the first map value.
     */
    private List<Map> obtenerWFaIniciarUnion(Connection conexion, int p_proceso) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO')\n"
                + "AND W.IDPROCESO = ?";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, p_proceso);
        return rs;
    }

    /**
     * Joins on the workflow's current step, so the result depends on the step reached just before
     * this is called.
     */
    private List<Map> obtenerRelacionados(Connection conexion, int idWorkflow) throws SQLException {
        String query = "SELECT DD.TIPO, DD.IDPROCESORELACIONADO, DD.IDPASORELACIONADO  FROM TBCP_WF_WORKFLOW TW\n"
                + "		INNER JOIN TBCP_WF_DEPENDENCIAS DD\n"
                + "		ON DD.IDPROCESOPRINCIPAL = TW.IDPROCESO\n"
                + "		AND TW.IDPASOACTUAL = DD.IDPASO\n"
                + "		AND TW.ID = ?";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, idWorkflow);
        return rs;
    }

    /**
     * Builds a one-row result from two counts. `FINALIZADOS` counts distinct active users in the
     * UNION-linked roles who own a workflow at the same process, period and step as the given one.
     * `TOTAL` counts the same users without that workflow condition. Users matched to
     * `TBCP_EJECUTIVO_BAJA` by trimmed `CODIGO_TP` are left out of both counts.
     */
    private List<Map> obtenerComparacion(Connection conexion, int idWorkflow) throws SQLException {
        String query = "SELECT A.FINALIZADOS, B.TOTAL FROM\n"
                + "(\n"
                + "	SELECT COUNT(1) FINALIZADOS FROM (\n"
                + "		SELECT DISTINCT TU.ID FROM TBCP_USUARIO TU\n"
                + "		INNER JOIN TBCP_USUARIO_ROL RR\n"
                + "		ON TU.ID = RR.IDUSUARIO\n"
                + "		INNER JOIN TBCP_WF_WORKFLOW DS\n"
                + "		ON DS.IDPROPIETARIO = TU.ID\n"
                + "		AND DS.IDPROCESO = (SELECT IDPROCESO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		AND DS.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		AND DS.IDPASOACTUAL = (SELECT IDPASOACTUAL FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		WHERE RR.IDROL IN\n"
                + "		(\n"
                + "			SELECT DP.IDROL FROM TBCP_WF_WORKFLOW TW\n"
                + "			INNER JOIN TBCP_WF_PROCESO PP\n"
                + "			ON TW.IDPROCESO = PP.ID\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS DD\n"
                + "			ON DD.IDPROCESOPRINCIPAL = PP.ID\n"
                + "			AND DD.TIPO = 'UNION'\n"
                + "			AND TW.IDPASOACTUAL = DD.IDPASO\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS_ROL DP\n"
                + "			ON DP.IDPROCESOPRINCIPAL = DD.IDPROCESOPRINCIPAL\n"
                + "			AND DP.IDPROCESORELACIONADO = DD.IDPROCESORELACIONADO\n"
                + "			AND TW.ID = ?\n"
                + "			AND DP.ESTADO =1\n"
                + "			AND DD.ESTADO =1\n"
                + "			AND PP.ESTADO =1\n"
                + "		)\n"
                + "		AND TU.ID NOT IN (\n"
                + "			SELECT U.IDUSUARIO FROM TBCP_USUARIO_EXTRA U\n"
                + "			INNER JOIN TBCP_EJECUTIVO_BAJA teb\n"
                + "			ON TRIM(U.CODIGO_TP) = TRIM(teb.CODIGO_TP)\n"
                + "		)\n"
                + "		AND RR.ESTADO = 1\n"
                + "		AND TU.ESTADO = 1\n"
                + "	)\n"
                + ") A,\n"
                + "(\n"
                + "	SELECT COUNT(1) TOTAL FROM (\n"
                + "		SELECT DISTINCT TU.ID FROM TBCP_USUARIO TU\n"
                + "		INNER JOIN TBCP_USUARIO_ROL RR\n"
                + "		ON TU.ID = RR.IDUSUARIO\n"
                + "		--INNER JOIN TBCP_WF_WORKFLOW DS\n"
                + "		--ON DS.IDPROPIETARIO = TU.ID\n"
                + "		--AND DS.IDPROCESO = (SELECT IDPROCESO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		--AND DS.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		--AND DS.IDPASOACTUAL = (SELECT IDPASOACTUAL FROM TBCP_WF_WORKFLOW WHERE ID =3182)\n"
                + "		WHERE RR.IDROL IN\n"
                + "		(\n"
                + "			SELECT DP.IDROL FROM TBCP_WF_WORKFLOW TW\n"
                + "			INNER JOIN TBCP_WF_PROCESO PP\n"
                + "			ON TW.IDPROCESO = PP.ID\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS DD\n"
                + "			ON DD.IDPROCESOPRINCIPAL = PP.ID\n"
                + "			AND DD.TIPO = 'UNION'\n"
                + "			AND TW.IDPASOACTUAL = DD.IDPASO\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS_ROL DP\n"
                + "			ON DP.IDPROCESOPRINCIPAL = DD.IDPROCESOPRINCIPAL\n"
                + "			AND DP.IDPROCESORELACIONADO = DD.IDPROCESORELACIONADO\n"
                + "			AND TW.ID = ?\n"
                + "			AND DP.ESTADO =1\n"
                + "			AND DD.ESTADO =1\n"
                + "			AND PP.ESTADO =1\n"
                + "		)\n"
                + "		AND TU.ID NOT IN (\n"
                + "			SELECT U.IDUSUARIO FROM TBCP_USUARIO_EXTRA U\n"
                + "			INNER JOIN TBCP_EJECUTIVO_BAJA teb\n"
                + "			ON TRIM(U.CODIGO_TP) = TRIM(teb.CODIGO_TP)\n"
                + "		)\n"
                + "		AND RR.ESTADO = 1\n"
                + "		AND TU.ESTADO = 1\n"
                + "	)\n"
                + ") B";
        // The five arguments line up with the placeholders outside the commented-out `--` lines:
        // four in the first count and one in the second.
        List<Map> rs = SQLRunnable.runQuery(query, conexion, idWorkflow, idWorkflow, idWorkflow, idWorkflow, idWorkflow);
        return rs;
    }

    /**
     * Same two counts as `obtenerComparacion`, limited to users whose `IDCOORDINADOR` matches and
     * to dependencies of type `UNION_FILTRADA`.
     */
    private List<Map> obtenerComparacion2(Connection conexion, int idWorkflow, int idUsuario) throws SQLException {
        String query = "SELECT A.FINALIZADOS, B.TOTAL FROM\n"
                + "(\n"
                + "	SELECT COUNT(1) FINALIZADOS FROM (\n"
                + "		SELECT DISTINCT TU.ID FROM TBCP_USUARIO TU\n"
                + "		INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "		ON TU.ID = UE.IDUSUARIO\n"
                + "		INNER JOIN TBCP_USUARIO_ROL RR\n"
                + "		ON TU.ID = RR.IDUSUARIO\n"
                + "		INNER JOIN TBCP_WF_WORKFLOW DS\n"
                + "		ON DS.IDPROPIETARIO = TU.ID\n"
                + "		AND DS.IDPROCESO = (SELECT IDPROCESO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		AND DS.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		AND DS.IDPASOACTUAL = (SELECT IDPASOACTUAL FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		AND UE.IDCOORDINADOR = ?\n"
                + "		WHERE RR.IDROL IN\n"
                + "		(\n"
                + "			SELECT DP.IDROL FROM TBCP_WF_WORKFLOW TW\n"
                + "			INNER JOIN TBCP_WF_PROCESO PP\n"
                + "			ON TW.IDPROCESO = PP.ID\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS DD\n"
                + "			ON DD.IDPROCESOPRINCIPAL = PP.ID\n"
                + "			AND DD.TIPO = 'UNION_FILTRADA'\n"
                + "			AND TW.IDPASOACTUAL = DD.IDPASO\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS_ROL DP\n"
                + "			ON DP.IDPROCESOPRINCIPAL = DD.IDPROCESOPRINCIPAL\n"
                + "			AND DP.IDPROCESORELACIONADO = DD.IDPROCESORELACIONADO\n"
                + "			AND TW.ID = ?\n"
                + "			AND DP.ESTADO =1\n"
                + "			AND DD.ESTADO =1\n"
                + "			AND PP.ESTADO =1\n"
                + "		)\n"
                + "		AND TU.ID NOT IN (\n"
                + "			SELECT U.IDUSUARIO FROM TBCP_USUARIO_EXTRA U\n"
                + "			INNER JOIN TBCP_EJECUTIVO_BAJA teb\n"
                + "			ON TRIM(U.CODIGO_TP) = TRIM(teb.CODIGO_TP)\n"
                + "		)\n"
                + "		AND RR.ESTADO = 1\n"
                + "		AND TU.ESTADO = 1\n"
                + "	)\n"
                + ") A,\n"
                + "(\n"
                + "	SELECT COUNT(1) TOTAL FROM (\n"
                + "		SELECT DISTINCT TU.ID FROM TBCP_USUARIO TU\n"
                + "		INNER JOIN TBCP_USUARIO_EXTRA UE\n"
                + "		ON TU.ID = UE.IDUSUARIO\n"
                + "		INNER JOIN TBCP_USUARIO_ROL RR\n"
                + "		ON TU.ID = RR.IDUSUARIO\n"
                + "		AND UE.IDCOORDINADOR = ?\n"
                + "		--INNER JOIN TBCP_WF_WORKFLOW DS\n"
                + "		--ON DS.IDPROPIETARIO = TU.ID\n"
                + "		--AND DS.IDPROCESO = (SELECT IDPROCESO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		--AND DS.PERIODO = (SELECT PERIODO FROM TBCP_WF_WORKFLOW WHERE ID =?)\n"
                + "		--AND DS.IDPASOACTUAL = (SELECT IDPASOACTUAL FROM TBCP_WF_WORKFLOW WHERE ID =3182)\n"
                + "		WHERE RR.IDROL IN\n"
                + "		(\n"
                + "			SELECT DP.IDROL FROM TBCP_WF_WORKFLOW TW\n"
                + "			INNER JOIN TBCP_WF_PROCESO PP\n"
                + "			ON TW.IDPROCESO = PP.ID\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS DD\n"
                + "			ON DD.IDPROCESOPRINCIPAL = PP.ID\n"
                + "			AND DD.TIPO = 'UNION_FILTRADA'\n"
                + "			AND TW.IDPASOACTUAL = DD.IDPASO\n"
                + "			INNER JOIN TBCP_WF_DEPENDENCIAS_ROL DP\n"
                + "			ON DP.IDPROCESOPRINCIPAL = DD.IDPROCESOPRINCIPAL\n"
                + "			AND DP.IDPROCESORELACIONADO = DD.IDPROCESORELACIONADO\n"
                + "			AND TW.ID = ?\n"
                + "			AND DP.ESTADO =1\n"
                + "			AND DD.ESTADO =1\n"
                + "			AND PP.ESTADO =1\n"
                + "		)\n"
                + "		AND TU.ID NOT IN (\n"
                + "			SELECT U.IDUSUARIO FROM TBCP_USUARIO_EXTRA U\n"
                + "			INNER JOIN TBCP_EJECUTIVO_BAJA teb\n"
                + "			ON TRIM(U.CODIGO_TP) = TRIM(teb.CODIGO_TP)\n"
                + "		)\n"
                + "		AND RR.ESTADO = 1\n"
                + "		AND TU.ESTADO = 1\n"
                + "	)\n"
                + ") B";
        // Binding order follows the placeholders: three workflow ids, coordinator, workflow id for
        // the first count, then coordinator and workflow id for the second.
        List<Map> rs = SQLRunnable.runQuery(query, conexion, idWorkflow, idWorkflow, idWorkflow, idUsuario, idWorkflow, idUsuario, idWorkflow);
        return rs;
    }

    /**
     * ACTIVE workflows of the process named `REVISION_EJECUTIVO`. The name subquery must match at
     * most one process.
     */
    private List<Map> obtenerWFaIniciar(Connection conexion) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO')\n"
                + "AND W.IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO  WHERE NOMBRE = 'REVISION_EJECUTIVO')";
        List<Map> rs = SQLRunnable.runQuery(query, conexion);
        return rs;
    }

    /**
     * Workflows whose current step name is listed as a type-2 operation with `DIAFINAL` equal to
     * the given day. The workflow state is not filtered.
     */
    private List<Map> obtenerAvanzar(Connection conexion, int dia) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "INNER JOIN TBCP_WF_PASO WP\n"
                + "ON WP.ID = W.IDPASOACTUAL\n"
                + "WHERE WP.NOMBRE IN \n"
                + "	(\n"
                + "	SELECT D.OPERACION\n"
                + "	FROM TBCP_WF_LIMITES D \n"
                + "	WHERE TIPO =2\n"
                + "	AND D.DIAFINAL = ?\n"
                + "	)";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, dia);
        return rs;
    }

    /**
     * Same match as `obtenerAvanzar` with limit type 3.
     */
    private List<Map> obtenerRechazarCA(Connection conexion, int dia) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "INNER JOIN TBCP_WF_PASO WP\n"
                + "ON WP.ID = W.IDPASOACTUAL\n"
                + "WHERE WP.NOMBRE IN \n"
                + "	(\n"
                + "	SELECT D.OPERACION\n"
                + "	FROM TBCP_WF_LIMITES D \n"
                + "	WHERE TIPO =3\n"
                + "	AND D.DIAFINAL = ?\n"
                + "	)";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, dia);
        return rs;
    }

    /**
     * Returns today's type-4 `RECORDATORIO` limits; the caller only checks whether any exist.
     */
    private List<Map> obtenerNotiDia(Connection conexion, int dia) throws SQLException {
        String query = "	SELECT D.OPERACION, D.ID\n"
                + "	FROM TBCP_WF_LIMITES D \n"
                + "	WHERE TIPO =4\n"
                + "	AND D.DIAFINAL = ?\n"
                + "	AND D.OPERACION='RECORDATORIO'";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, dia);
        return rs;
    }

    /**
     * Collects `USERNAME`/`TELEFONO` pairs for reminders from three sources. The first is owners
     * of INICIADO workflows on individually owned steps. The second is owners on group steps whose
     * role has `FILTRADO` = 1. The third is every holder of a role owning a group step with
     * `FILTRADO` = 0. `UNION ALL` keeps a user who appears in more than one part.
     */
    private List<Map> obtenerUsuariosNoti(Connection conexion) throws SQLException {
        String query = "SELECT DISTINCT  U.USERNAME, UE.TELEFONO\n"
                + "	FROM TBCP_WF_WORKFLOW W\n"
                + "	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n"
                + "	JOIN TBCP_WF_PROPIETARIO PRO ON PRO.IDPASO = WP.ID\n"
                + "	JOIN TBCP_ROL RR ON RR.ID = PRO.IDROL\n"
                + "	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n"
                + "	JOIN TBCP_USUARIO_EXTRA UE ON U.ID = UE.IDUSUARIO\n"
                + "	WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'INICIADO')\n"
                + "	AND PRO.TIPO = 'INDIVIDUAL'\n"
                + "	UNION ALL\n"
                + "	SELECT DISTINCT U.USERNAME, UE.TELEFONO\n"
                + "	FROM TBCP_WF_WORKFLOW W\n"
                + "	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n"
                + "	JOIN TBCP_WF_PROPIETARIO PRO ON PRO.IDPASO = WP.ID\n"
                + "	JOIN TBCP_ROL RR ON RR.ID = PRO.IDROL\n"
                + "	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n"
                + "	JOIN TBCP_USUARIO_EXTRA UE ON U.ID = UE.IDUSUARIO\n"
                + "	WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'INICIADO')\n"
                + "	AND PRO.TIPO = 'GRUPO'\n"
                + "	AND RR.FILTRADO = 1\n"
                + "	UNION ALL\n"
                + "	SELECT DISTINCT U.USERNAME , UE.TELEFONO\n"
                + "	FROM TBCP_USUARIO_ROL URR\n"
                + "	JOIN TBCP_USUARIO U ON U.ID = URR.IDUSUARIO\n"
                + "	JOIN TBCP_USUARIO_EXTRA UE ON U.ID = UE.IDUSUARIO\n"
                + "	WHERE URR.IDROL IN \n"
                + "	(\n"
                + "		SELECT DISTINCT PRO.IDROL\n"
                + "		FROM TBCP_WF_WORKFLOW W\n"
                + "		JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n"
                + "		JOIN TBCP_WF_PROPIETARIO PRO ON PRO.IDPASO = WP.ID\n"
                + "		JOIN TBCP_ROL RR ON RR.ID = PRO.IDROL\n"
                + "		JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n"
                + "		WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'INICIADO')\n"
                + "		AND PRO.TIPO = 'GRUPO'\n"
                + "		AND RR.FILTRADO = 0\n"
                + "	)";

        List<Map> rs = SQLRunnable.runQuery(query, conexion);
        return rs;
    }

    /**
     * ACTIVE `RECLAMO_MONTO_DE_VENTA` workflows owned by the user with this token. The token must
     * identify at most one user, or the scalar subquery fails.
     */
    private List<Map> obtenerWFaIniciar_usuario(Connection conexion, String token) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO')\n"
                + "AND W.IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO  WHERE NOMBRE = 'RECLAMO_MONTO_DE_VENTA')\n"
                + "AND W.IDPROPIETARIO =(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN = ?)";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, token);
        return rs;
    }

    /**
     * Returns the coordinator column for the user, which may hold zero or several rows.
     */
    private List<Map> obtenerCoordinador(Connection conexion, int idUsuario) throws SQLException {
        String query = "SELECT W.IDCOORDINADOR FROM TBCP_USUARIO_EXTRA W\n"
                + " WHERE W.IDUSUARIO = ?";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, idUsuario);
        return rs;
    }

    /**
     * Lists active robot users; `cambioAutomatico` reads the single `IDUSUARIO` column as the
     * first map value.
     */
    private List<Map> obtenerRobot(Connection conexion) throws SQLException {
        String query = "SELECT IDUSUARIO FROM TBCP_WF_ROBOT WHERE ESTADO =1";

        List<Map> rs = SQLRunnable.runQuery(query, conexion);
        return rs;
    }

    /**
     * Workflows whose current step is owned by a role the robot holds, limited to those owned by
     * the robot or by users it coordinates. Every join must find a row, so a workflow whose step
     * has no owner entry never appears.
     */
    private List<Map> obtenerWorflowRobot(Connection conexion, int idusuario) throws SQLException {
        String query = "SELECT W.ID\n"
                + "	FROM TBCP_WF_WORKFLOW W\n"
                + "	JOIN TBCP_WF_PROCESO P ON W.IDPROCESO = P.ID\n"
                + "	JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO\n"
                + "	JOIN TBCP_USUARIO_EXTRA UE ON UE.IDUSUARIO = U.ID\n"
                + "	JOIN TBCP_WF_PASO WP ON WP.ID = W.IDPASOACTUAL\n"
                + "	JOIN TBCP_WF_ESTADO E ON E.ID = W.ESTADO\n"
                + "	JOIN TBCP_WF_PROPIETARIO PRO ON PRO.IDPASO = WP.ID\n"
                + "	JOIN TBCP_USUARIO_ROL UR ON UR.IDROL = PRO.IDROL\n"
                + "	JOIN TBCP_USUARIO U2 ON U2.ID = UR.IDUSUARIO\n"
                + "	WHERE U2.ID = (SELECT id FROM TBCP_USUARIO WHERE id = ?)\n"
                + "	AND W.IDPROPIETARIO IN \n"
                + "	(\n"
                + "		SELECT IDUSUARIO FROM TBCP_USUARIO_EXTRA UE\n"
                + "		WHERE UE.IDCOORDINADOR = (SELECT id FROM TBCP_USUARIO WHERE id = ?)\n"
                + "     	UNION\n"
                + "     	SELECT id FROM TBCP_USUARIO WHERE id = ?\n"
                + "     )";
        // The same robot id fills all three placeholders.
        List<Map> rs = SQLRunnable.runQuery(query, conexion, idusuario, idusuario, idusuario);
        return rs;
    }

    /**
     * Same as `obtenerWFaIniciar_usuario` for process `RECLAMO_KPI`.
     */
    private List<Map> obtenerWFaIniciar_usuario2(Connection conexion, String token) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO')\n"
                + "AND W.IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO  WHERE NOMBRE = 'RECLAMO_KPI')\n"
                + "AND W.IDPROPIETARIO =(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN = ?)";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, token);
        return rs;
    }

    /**
     * Same as `obtenerWFaIniciar_usuario` for process `RECLAMO_OTRO`.
     */
    private List<Map> obtenerWFaIniciar_usuario3(Connection conexion, String token) throws SQLException {
        String query = "SELECT W.ID FROM TBCP_WF_WORKFLOW W\n"
                + "WHERE W.ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACTIVO')\n"
                + "AND W.IDPROCESO = (SELECT ID FROM TBCP_WF_PROCESO  WHERE NOMBRE = 'RECLAMO_OTRO')\n"
                + "AND W.IDPROPIETARIO =(SELECT U.ID FROM TBCP_USUARIO U WHERE U.TOKEN = ?)";
        List<Map> rs = SQLRunnable.runQuery(query, conexion, token);
        return rs;
    }

    /**
     * Accepts every ACTIVE `REVISION_EJECUTIVO` workflow, with all cascades of `cambioDePaso`.
     */
    public void iniciar_WF(Connection conexion, int p_user_id, String comentario) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerWFaIniciar(conexion);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, ACEPTADO, conexion, p_user_id, comentario);
        }
    }

    /**
     * Accepts the token owner's active sales-amount claims; an unknown token matches nothing and
     * nothing changes.
     */
    public void iniciar_WF_usuario(Connection conexion, int p_user_id, String comentario, String token) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerWFaIniciar_usuario(conexion, token);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, ACEPTADO, conexion, p_user_id, comentario);
        }
    }
    
    /**
     * Token-scoped acceptance for `RECLAMO_KPI` workflows.
     */
    public void iniciar_WF_usuario2(Connection conexion, int p_user_id, String comentario, String token) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerWFaIniciar_usuario2(conexion, token);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, ACEPTADO, conexion, p_user_id, comentario);
        }
    }
    
    /**
     * Token-scoped acceptance for `RECLAMO_OTRO` workflows.
     */
    public void iniciar_WF_usuario3(Connection conexion, int p_user_id, String comentario, String token) throws SQLException, IOException {
        List<Map> wf_a_inicialr = obtenerWFaIniciar_usuario3(conexion, token);
        for (int i = 0; i < wf_a_inicialr.size(); i++) {
            int wf_id = Integer.parseInt(wf_a_inicialr.get(i).values().toArray()[0].toString());
            cambioDePaso(wf_id, ACEPTADO, conexion, p_user_id, comentario);
        }
    }

    /**
     * Step types passed to `manejoWorkflow.cambioDePaso`. These are public and not final, so
     * changing them alters every later step change made through this instance.
     */
    public String ACEPTADO = "ACEPTADO";
    public String RECHAZADO = "RECHAZADO";
    public int FINALIZADO = 3;

    /**
     * Reads client rows through `conn2` and writes each NIT back through `conn`, so both
     * connections must be open. A failed row update is recorded and the loop continues.
     */
    private void Nit_CF() {
        try {
            viewTableObj objVT = new viewTableObj();
            ResultadoSelect result;
            result = objVT.viewTableObjSet(conn2, ConsSelect.construirLMCliente());
            // Returns null when the select reported an error; the error fields are then already
            // set from the select result.
            ResultSet rs_data = validarDatos(result);
            PreparedStatement stmt;
            while (rs_data.next()) {

                // The `CODIGO` value is validated but not kept.
                validaciones.validarString(rs_data.getString("CODIGO"));
                long ID = validaciones.validarLong(rs_data.getString("ID"));
                String NIT_CLIENTE = validaciones.validarString(rs_data.getString("NIT_CLIENTE"));

                // Each row gets its own prepared update. It is closed only when `execute`
                // succeeds.
                ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaLMBIT(conn, NIT_CLIENTE, ID);

                stmt = PrepIns.getRs();
                // A per-row failure overwrites any earlier error, so after the loop only the last
                // failure is visible.
                try {
                    stmt.execute();
                    stmt.close();
                } catch (Exception ex) {
                    setError(1, "ERROR", ex.toString());
                }

            }
            // The select's result set and statement are closed only when the loop finishes without
            // a `SQLException`.
            objVT.closeRs();
            objVT.closeStmt();

        } catch (SQLException ex) {
            setError(1, "ERROR3:", ex.toString());
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Same read/update flow as `Nit_CF`, but writes the NIT with leading zeros removed.
     */
    private void Nit_Ceros() {
        try {
            viewTableObj objVT = new viewTableObj();
            ResultadoSelect result;
            result = objVT.viewTableObjSet(conn2, ConsSelect.construirLMCeros());
            ResultSet rs_data = validarDatos(result);
            PreparedStatement stmt;
            while (rs_data.next()) {
                long ID = validaciones.validarLong(rs_data.getString("ID"));
                String NIT_CLIENTE = validaciones.validarString(rs_data.getString("NIT_CLIENTE"));
                String nit = "";

                //Quita los ceros a la izquierda del NIT
                int primerNumero = 0;

                // Drops zeros only until the first non-zero character. "000123" becomes "123",
                // "00102" becomes "102", and "0000" becomes an empty string that is still written
                // back.
                for (int i = 0; i < NIT_CLIENTE.length(); i++) {
                    char c = NIT_CLIENTE.charAt(i);

                    if (primerNumero == 0) {
                        if (c != '0') {
                            primerNumero = 1;
                            nit += c;
                        }
                    } else {
                        nit += c;
                    }
                }

                // Writes through `conn` while the rows were read through `conn2`.
                ResultadoPrepararUpdate PrepIns = ConsUpdate.actualizaLMBIT(conn, nit, ID);

                stmt = PrepIns.getRs();
                try {
                    stmt.execute();
                    stmt.close();
                } catch (Exception ex) {
                    setError(1, "ERROR", ex.toString());
                }

            }
            objVT.closeRs();
            objVT.closeStmt();

        } catch (SQLException ex) {
            setError(1, "ERROR3:", ex.toString());
            Logger.getLogger(Kam.class.getName()).log(Level.SEVERE, null, ex);
        }

    }

    /**
     * Runs one statement built by `ConsUpdate` for `periodo` on `conn`. Any failure, including a
     * null statement, is caught and stored through `setError` rather than thrown. The statement is
     * not closed here. The `update*` methods below follow the same pattern with a different
     * builder.
     */
    public void updateIniciar() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirIniciar(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Same pattern as `updateIniciar`, with the null-support update builder.
     */
    public void updateNulosSoporte() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirUpdateNulos(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateAnteriores() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirAnteriores(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateLimpiarCartera() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirLimpiarCartera(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateGestor() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirGestor(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Failure handling matches the other updates; the caller must check `getResultCode`
     * afterwards.
     */
    public void updateDuplicados() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirDuplicados(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateK11() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirk11(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateFRS() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirfrs(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateValor1() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirValor1(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Same execute-and-record pattern with the NIT-cleaning builder.
     */
    public void updateLimpiarNit() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirLimpiarNit(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateDuplicadosCarteraComercial() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirDuplicadosCarteraComercial(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateDuplicadosCarteraSoporte() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirDuplicadosCarteraSoporte(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateValor2() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirValor2(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateValor3() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirValor3(conn, periodo);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerComerciales() {
        // `ConsInsert` builders take `periodo` first and the connection second, the reverse of the
        // `ConsUpdate` builders. The execute-and-record handling is the same.
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_mc(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateSoporte() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirSoporteMovil(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateSoporte1() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirSoporteMovil1(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateSoporte2() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirSoporteMovil2(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void updateMonto() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirUpdateMonto(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }

    }

    public void updateSoporteArchivo() {
        ResultadoPrepararUpdate ventas = ConsUpdate.construirSoporteMovilA(conn, periodo);
        PreparedStatement stmt = ventas.getRs();

        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerSoporte() {
        // Same insert pattern as `obtenerComerciales`, with a different builder.
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_ms(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerSinCartera() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_sin(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerSinCarteraA() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_sinA(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerArchivosComercial() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_ar(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerArchivosComercialVAS() {
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_ar2(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    public void obtenerArchivosSoporte() {
        // Last of the insert steps; like the others, it leaves the statement open and reports only
        // through the result fields.
        ResultadoPrepararInsert ventas = ConsInsert.construirSelect_Insert_arsop(periodo, conn);
        PreparedStatement stmt = ventas.getRs();
        try {
            stmt.execute();
        } catch (Exception ex) {
            setError(1, "ERROR", ex.toString());
        }
    }

    /**
     * Resets the result fields to the no-error state.
     */
    private void limpiarDatosResult() {
        restultCode = 0;
        mensaje = "";
        descripcion = "";
    }

    /**
     * Overwrites all three result fields and prints only the description to standard output.
     */
    private void setError(int code, String mensaje, String Descripcion) {
        this.restultCode = code;
        this.mensaje = mensaje;
        this.descripcion = Descripcion;
        System.out.println(Descripcion);
    }

    /**
     * Records an error only when none is recorded yet, so an earlier, more specific error is kept.
     */
    private void validarDatosVacios(String mensaje) {
        if (restultCode == 0) {
            this.setError(1, "ERROR", mensaje);
        }
    }

    /**
     * Hands back the result set when the select succeeded. Otherwise it copies the select's code,
     * message and description into this object and returns null, which the caller must check.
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

    /**
     * 0 when no error has been recorded since construction or the last reset.
     */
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
