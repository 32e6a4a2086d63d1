/*
 * Seeds the database once per test JVM with the users, role links, workflow rows, log row,
 * commission summaries and sale and clawback rows for period P. It then logs each seeded user in
 * over HTTP and keeps their tokens in static fields. Subclasses post JSON to /apiWF routes through
 * wf or wfTexto, and read the rows back with estado and bitacora. The sembrado flag, checked
 * inside a class-locked method, keeps a second test class from inserting the same IDs again.
 */
package pruebas;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.ws.rs.client.Entity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;

/**
 * Workflow data shared by the Workflow* test classes, put in once per test JVM: a hierarchy
 * director 9130001 > manager 9130002 > coordinator 9130003 > executives 9130004 and 9130005 (the
 * seeded roles of those names; all of segment PYME, seeded report group EMPRESAS), their commission
 * summaries for period 209107, and REVISION_EJECUTIVO workflows 91301xx of the seeded process, each
 * used by one test.
 */
abstract class WorkflowDatos extends PruebaHttp {

    /**
     * Period written into every seeded workflow, summary and period row, and sent as "period" by
     * the tests.
     */
    static final String P = "209107";
    /**
     * Bearer tokens filled by sembrar, one per seeded user plus tAdm from token(); they stay null
     * until it has run.
     */
    static String tEj1, tEj2, tCoo, tGer, tDir, tAdm;
    /**
     * Set only at the end of sembrar, so it turns true only after every insert and login has
     * succeeded.
     */
    private static boolean sembrado;

    @BeforeAll
    static synchronized void sembrar() throws Exception {
        // @BeforeAll runs once per test class, so every class after the first returns here.
        if (sembrado) {
            return;
        }
        try (Connection c = db(); Statement s = c.createStatement()) {
            // user, code, coordinator, name, seeded role (5 DIRECTOR, 4 GERENTE, 3 COORDINADOR, 2 EJECUTIVO)
            String[][] us = {{"1", "WF13DIR", "WF13D", "NULL", "Directora Uno", "5"}, {"2", "WF13GER", "WF13G", "9130001", "Gerente Dos", "4"},
                {"3", "WF13COO", "WF13C", "9130002", "Coordinador Tres", "3"}, {"4", "WF13EJ1", "WF13E1", "9130003", "Ejecutivo Cuatro", "2"},
                {"5", "WF13EJ2", "WF13E2", "9130003", "Ejecutiva Cinco", "2"}};
            for (String[] u : us) {
                // The index is appended to a fixed prefix, so "1" gives 9130001. That one ID
                // serves as the user, extra and role row IDs, and u[3] ("NULL" or a parent ID)
                // goes unquoted into the IDCOORDINADOR column.
                String id = "913000" + u[0];
                s.execute("INSERT INTO TBCP_USUARIO (ID, USERNAME, ESTADO) VALUES (" + id + ", '" + u[1] + "', 1)");
                // The phone is '50213' plus the index, so user 5 gets 502135.
                s.execute("INSERT INTO TBCP_USUARIO_EXTRA (ID, IDUSUARIO, CODIGO_TP, IDCOORDINADOR, NOMBRE, TELEFONO, SEGMENTO) VALUES ("
                        + id + ", " + id + ", '" + u[2] + "', " + u[3] + ", '" + u[4] + "', '50213" + u[0] + "', 'PYME')");
                s.execute("INSERT INTO TBCP_USUARIO_ROL (ID, IDUSUARIO, IDROL, ESTADO) VALUES (" + id + ", " + id + ", " + u[5] + ", 1)");
            }
            // the seeded VENTAS NUEVAS recorded for period 209107 (claims); WF13 ACTIVA: no role, open in the previous month
            Calendar mes = Calendar.getInstance();
            // Stepping back from the current month lets Calendar roll the year, so a run in month
            // 1 yields the previous year's month 12.
            mes.add(Calendar.MONTH, -1);
            // Calendar.MONTH is zero-based, hence the +1 to get a yyyyMM value.
            String activo = String.format("%04d%02d", mes.get(Calendar.YEAR), mes.get(Calendar.MONTH) + 1);
            s.execute("INSERT INTO TBCP_WF_OPERACION (ID, NOMBRE, DESCRIPCION, IDASOCIADO, ESTADO) VALUES (9130002, 'WF13 ACTIVA', 'Activa 13', 914, 1)");
            s.execute("INSERT INTO TBCP_WF_LIMITES (ID, OPERACION, TIPO, DIAINICIAL, DIAFINAL, ESTADO) VALUES (9130001, 'WF13 ACTIVA', 1, 1, 10, 1)");
            // Both period rows are inserted in one statement with a multi-row VALUES list.
            s.execute("INSERT INTO TBCP_WF_PERIODO_OPERACION (ID, PERIODO, OPERACION, ESTADO) VALUES (9130001, '" + P + "', 'VENTAS NUEVAS', 1), (9130002, '" + activo + "', 'WF13 ACTIVA', 1)");
            // workflow id, owner, current step, state (2 INICIADO, 5 FINALIZADO), previous step
            String[] w = {"101,4,2,2,1", "102,5,1,2,NULL", "103,5,3,2,1", "104,1,4,5,2", "105,2,2,2,1", "106,2,4,5,2", "107,3,4,5,2", "108,2,1,2,NULL", "109,2,1,2,NULL"};
            for (String x : w) {
                // The fields are id suffix, owner index, current step, state and previous step.
                // "101" becomes workflow 9130101, owner "4" becomes 9130004, and a literal NULL
                // passes through unquoted.
                String[] v = x.split(",");
                s.execute("INSERT INTO TBCP_WF_WORKFLOW (ID, IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO, IDPASOANTERIOR) VALUES (9130"
                        + v[0] + ", 1, 913000" + v[1] + ", '" + P + "', " + v[2] + ", " + v[3] + ", " + v[4] + ")");
            }
            // This log row belongs to workflow 9130107, the one whose period the report tests
            // read.
            s.execute("INSERT INTO TBCP_WF_WORKFLOW_LOG (ID, IDWORKFLOW, IDUSUARIO, IDPASO, FECHA, COMENTARIO, IDESTADO) VALUES (9130001, 9130107, 9130003, 2, SYSDATE, 'Listo', 3)");
            // code, total, new sales, fixed renewals, discounts; INGRESOS = sales + renewals; _Q = x 7.8
            String[] re = {"WF13E1,1500,1000,600,100", "WF13E2,900,800,100,0", "WF13C,300,300,0,0"};
            for (String r : re) {
                String[] v = r.split(",");
                // INGRESOS is computed in SQL as sales plus renewals, so WF13E1 gets 1000 + 600 =
                // 1600. Each _Q column is its base value times 7.8, so WF13E2's 900 total becomes
                // 7020.
                s.execute("INSERT INTO TBCP_RESUMEN_EJECUTIVO (CODIGO_TP, PERIODO, ESTADO, COMISION_TOTAL, VENTAS_MES, RENOVACIONES_F, DESCUENTOS, INGRESOS, EGRESOS,"
                        + " CLAWBACK, COMISIONES_MESES_VN, COMISIONES_MESES_RF, AJUSTES, R_COMERCIAL, R_SOPORTE, BONO, TASA, COMENTARIO, COMISION_TOTAL_Q, VENTAS_MES_Q,"
                        + " RENOVACIONES_F_Q, DESCUENTOS_Q, INGRESOS_Q, EGRESOS_Q, CLAWBACK_Q, COMISIONES_MESES_VN_Q, COMISIONES_MESES_RF_Q, AJUSTES_Q, R_COMERCIAL_Q, R_SOPORTE_Q, BONO_Q)"
                        + " VALUES ('" + v[0] + "', '" + P + "', 1, " + v[1] + ", " + v[2] + ", " + v[3] + ", " + v[4] + ", " + v[2] + " + " + v[3] + ", " + v[4]
                        + ", 0, 0, 0, 0, 0, 0, 0, 7.8, 'ok', " + v[1] + " * 7.8, " + v[2] + " * 7.8, " + v[3] + " * 7.8, " + v[4] + " * 7.8, (" + v[2] + " + " + v[3]
                        + ") * 7.8, " + v[4] + " * 7.8, 0, 0, 0, 0, 0, 0, 0)");
            }
            s.execute("INSERT INTO TBCP_INDICADORES (CODIGO_TP, PERIODO, ESTADO, KPI, META, CUMPLIMIENTO_VENTA, FACTOR_MULTIPLICADOR) VALUES ('WF13E1', '" + P + "', 1, 90, 5000, 80, 110)");
            s.execute("INSERT INTO TBCP_VENTA_NUEVA (ID, CODIGO_TP, PERIODO, ESTADO, COD_CLIENTE, CLIENTE, ANE_INS, TELEFONO, SEGMENTO, ANIO, MES, DIA, BASE_PAGO, COMISION,"
                    + " COMISION_A_PAGAR, COMISION_PENDIENTE) VALUES (9130201, 'WF13E1', '" + P + "', 1, 'CLI13', 'Cliente Trece', 'AN13', '55513', 'WF13SEG', 2091, 7, 3, 200, 20, 15, 5)");
            s.execute("INSERT INTO TBCP_CLAWBACK (ID, CODIGO_TP, PERIODO, ESTADO, CODIGO_CLIENTE, BASE_PAGO, COMISION, CLAWBACK, COMISION_PENDIENTE) VALUES (9130201, 'WF13E1', '" + P + "', 1, 'CLI13', 10, 2, 3, 4)");
        }
        // The logins run after the inserts, so each username already has its user and role rows.
        tEj1 = ingresar("WF13EJ1");
        tEj2 = ingresar("WF13EJ2");
        tCoo = ingresar("WF13COO");
        tGer = ingresar("WF13GER");
        tDir = ingresar("WF13DIR");
        tAdm = token();
        sembrado = true;
    }

    static String ingresar(String usuario) {
        // Posts an empty text body to /api/loginADFS/<username> and reads the "token" field of the
        // JSON answer. A missing field makes getString throw.
        String s = cliente.target(base + "/api/loginADFS/" + usuario).request().post(Entity.text("")).readEntity(String.class);
        return new JSONObject(s).getString("token");
    }

    /** POST of a JSON body (name/value pairs) to /apiWF/ruta; the answer parsed as JSON. */
    static JSONObject wf(String ruta, Object... campos) {
        return new JSONObject(wfTexto(ruta, campos));
    }

    static String wfTexto(String ruta, Object... campos) {
        JSONObject j = new JSONObject();
        // campos alternates name and value. An odd count throws ArrayIndexOutOfBoundsException,
        // and a non-String name throws ClassCastException.
        for (int i = 0; i < campos.length; i += 2) {
            j.put((String) campos[i], campos[i + 1]);
        }
        // Asking JAX-RS for a String entity makes a non-2xx status throw instead of returning the
        // body.
        return cliente.target(base + "/apiWF/" + ruta).request().post(Entity.json(j.toString()), String.class);
    }

    /** The rows of a table answer ({"process":{"content":...}} or {"operations":...}), blanks taken out of each cell. */
    static List<String> filas(JSONObject r) {
        // The rows are taken from "process", else from "operations", else from the answer object
        // itself.
        JSONObject t = r.has("process") ? r.getJSONObject("process") : r.has("operations") ? r.getJSONObject("operations") : r;
        List<String> l = new ArrayList<>();
        JSONArray c = t.getJSONArray("content");
        for (int i = 0; i < c.length(); i++) {
            List<String> f = new ArrayList<>();
            for (Object o : c.getJSONArray(i)) {
                // All spaces are stripped from each cell, so "Ejecutivo Cuatro" becomes
                // "EjecutivoCuatro". The cells are then joined with '|' into one string per row.
                f.add(o.toString().replace(" ", ""));
            }
            l.add(String.join("|", f));
        }
        return l;
    }

    /** IDPASOACTUAL|ESTADO|IDPASOANTERIOR of a workflow. */
    static String estado(long wf) throws Exception {
        // get(0) throws when no workflow has that ID.
        return filas("SELECT IDPASOACTUAL || '|' || ESTADO || '|' || IDPASOANTERIOR FROM TBCP_WF_WORKFLOW WHERE ID = " + wf).get(0);
    }

    /** IDPASO|IDESTADO|IDUSUARIO|COMENTARIO of the log rows of a workflow, oldest first. */
    static List<String> bitacora(long wf) throws Exception {
        // Ordering by log ID gives insertion order, which the tests compare as whole lists.
        return filas("SELECT IDPASO || '|' || IDESTADO || '|' || IDUSUARIO || '|' || COMENTARIO FROM TBCP_WF_WORKFLOW_LOG WHERE IDWORKFLOW = " + wf + " ORDER BY ID");
    }
}
