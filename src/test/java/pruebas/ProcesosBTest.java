/*
 * Seeds each scenario through the catalog create endpoints or direct SQL, runs one job through
 * proc_Archivo and then checks the job's tables with filas and the executive summary with resumen.
 * Every test uses its own month of 2033 and touches only sellers 990001 and 990002, so the tests
 * do not depend on each other's data or run order. The static token t is set once in vendedores
 * and is shared by every helper. procesar waits for proc_state to report FINALIZADO before any
 * assertion. resumen then retries its query, because the summary rows can still be missing at that
 * point.
 */
package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Calculation jobs (segFac, reproceso, reproceso_rf, final1, cat_wf_inicio,
 * proc_soporte_bonos, cat_rm_etl, cat_rf_etl, cat_wf_auto), each on its own period of 2033.
 * Sellers 990001 and 990002 (users pb_vend1, pb_vend2, role ADMINISTRADOR, which the final report
 * and the review workflow take) come from the usuarios upload.
 */
class ProcesosBTest extends PruebaHttp {

    /**
     * The same list serves every create endpoint, so each request also carries keys its endpoint
     * ignores; a field a new endpoint needs must be added here or passed in the pairs given to
     * crear.
     */
    private static final String[] CAMPOS = {"CODIGO_TP", "NOMBRE_EJECUTIVO", "COORDINADOR", "GERENTE", "SEGMENTO",
        "CODIGO_CLIENTE", "NOMBRE_CLIENTE", "FECHA_TRANSACCION", "NUM_ENLACE", "ORDEN_TRABAJO", "NUM_ORDEN", "TELEFONO",
        "ANEXO", "TIPO_PRODUCTO", "TIPO_TRANSACCION", "NOMBRE_PRODUCTO", "CODIGO_PLAN", "NOMBRE_PLAN", "PLAZO_CONTRATO",
        "MONTO_MENSUAL", "COM_COMISIONES", "EXCEPCION", "BASE_PAGO", "COMISION", "COMISION_PAGADA", "COMISION_PENDIENTE",
        "COMISION_A_PAGAR", "AJUSTE", "VALOR_ANT_USD", "VALOR_ACT_USD", "DIFERENCIA", "COMENTARIO", "ESTADO_INSTALACION",
        "ESTADO_ORDEN", "ESTADO_LIN_SERV", "PAGO_MENSUALIDAD", "NUM_FACTURA", "PERIODO", "REFERENCIA", "ESTADO", "MONTO",
        "MOTIVO", "CODIGO", "CATEGORIA", "VALOR", "DESCRIPCION", "USUARIO", "LIMITE", "NOMBRE", "AGRUPACION", "jqGrid_id"};

    /**
     * Holds the ADMIN token taken in vendedores; every upload, create and process call in the
     * class uses it.
     */
    private static String t;

    @BeforeAll
    static void vendedores() throws Exception {
        t = token();
        // Loads the usuarios file for 01/2033, which creates both sellers used by every test,
        // before any test runs.
        cargar("usuarios", "b_usuarios.csv", "2033", "01");
    }

    @Test
    void final1AplicaReglaGeneralYBonoEspecialista() throws Exception {
        // Rate codes are TASA_CAMBIO_ followed by month and year, so 012033 is the rate for period
        // 203301. Local amounts are USD times 8, e.g. an ajuste of 100 becomes 800.
        crear("createCONFIGURACION", "CODIGO", "TASA_CAMBIO_012033", "CATEGORIA", "1", "VALOR", "8", "ESTADO", "1", "USUARIO", "ADMIN");
        crear("createPRES_AJUSTES", "CODIGO_TP", "990001", "AJUSTE", "100", "PERIODO", "203301", "ESTADO", "1");
        crear("createPRES_AJUSTES", "CODIGO_TP", "990002", "AJUSTE", "70", "PERIODO", "203301", "ESTADO", "1");
        // The bonus is given in local currency: 400 / 8 = 50 USD, which becomes COMISION_TOTAL and
        // BONO for 990002, while its ajuste of 70 only shows in AJUSTES.
        crear("createASEGURADOS", "CODIGO_TP", "990002", "MONTO", "400", "MOTIVO", "Bono Especialista", "PERIODO", "203301", "ESTADO", "1");
        // final1 takes no extra value, so an empty value field is sent.
        procesar("final1", "01", "");
        // 990001: general rule, ajuste 100 at rate 8. 990002: the specialist bonus (400 in local
        // currency, 50 USD) is the only income; the ajuste does not count.
        resumen(List.of("990001|100|800|0|100|Regla GENERAL aplicada", "990002|50|400|50|70|Regla BONO ESPECIALISTA aplicada"), "COMISION_TOTAL, COMISION_TOTAL_Q, BONO, AJUSTES, COMENTARIO", "203301");
    }

    @Test
    void segFacPagaConSegundaFacturaYMandaAClawbackLaOrdenCancelada() throws Exception {
        // The transaction date is today's date, written as dd/MM/yyyy.
        String hoy = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        crear("createSEGUNDA_FAC", "CODIGO_TP", "990001", "TIPO_PRODUCTO", "FIJO", "ORDEN_TRABAJO", "ORD-4001", "FECHA_TRANSACCION", hoy,
            "COMISION", "30", "COMISION_A_PAGAR", "30", "PERIODO", "203302", "ESTADO", "1");
        crear("createSEGUNDA_FAC", "CODIGO_TP", "990002", "TIPO_PRODUCTO", "FIJO", "ORDEN_TRABAJO", "ORD-4002", "FECHA_TRANSACCION", hoy,
            "COMISION", "40", "COMISION_A_PAGAR", "40", "PERIODO", "203302", "ESTADO", "1");
        procesar("segFac", "02", "");
        // After segFac both rows of 203302 are left with ESTADO 0, including the one that is not
        // clawed back.
        assertEquals(List.of("990001|0", "990002|0"),
            filas("SELECT CODIGO_TP, ESTADO FROM TBCP_SEGUNDA_FAC WHERE PERIODO = 203302 ORDER BY CODIGO_TP"));
        // Only ORD-4002, the order the other tests also treat as cancelled, reaches TBCP_CLAWBACK,
        // with its full COMISION_A_PAGAR of 40.
        assertEquals(List.of("990002|40|ORD-4002"),
            filas("SELECT CODIGO_TP, CLAWBACK, ORDEN_TRABAJO FROM TBCP_CLAWBACK WHERE PERIODO = 203302"));
        // The clawback of 990002 is an expense of the period: total -40.
        resumen(List.of("990001|0|0", "990002|40|-40"), "CLAWBACK, COMISION_TOTAL", "203302");
    }

    @Test
    void reprocesoPasaAMesesAnterioresLaFacturaPagadaYCopiaLaPendiente() throws Exception {
        // The rate for 03/2033 is 8.5, which matches the month of the transaction date 10/03/2033
        // used below: 25 x 8.5 = 212.5.
        crear("createCONFIGURACION", "CODIGO", "TASA_CAMBIO_032033", "CATEGORIA", "1", "VALOR", "8.5", "ESTADO", "1", "USUARIO", "ADMIN");
        // The row of period 203212 with order ORD-4001 has 25 pending; that amount is what moves
        // to earlier months.
        crear("createPAGO_VENTAS_NUEVAS", "CODIGO_TP", "990001", "TIPO_PRODUCTO", "FIJO", "NOMBRE_PRODUCTO", "Internet PB",
            "ORDEN_TRABAJO", "ORD-4001", "FECHA_TRANSACCION", "10/03/2033", "EXCEPCION", "NO", "COMISION", "50",
            "COMISION_PENDIENTE", "25", "PERIODO", "203212", "ESTADO", "1");
        // The row for 990002 uses order OPB-4 and pends 35. None of it reaches earlier months, so
        // all of its summary figures stay 0.
        crear("createPAGO_VENTAS_NUEVAS", "CODIGO_TP", "990002", "TIPO_PRODUCTO", "FIJO", "NOMBRE_PRODUCTO", "Internet PB",
            "ORDEN_TRABAJO", "OPB-4", "FECHA_TRANSACCION", "10/03/2033", "EXCEPCION", "NO", "COMISION", "50",
            "COMISION_PENDIENTE", "35", "PERIODO", "203212", "ESTADO", "1");
        procesar("reproceso", "03", "");
        // 990001 is left with a single row in state 5, and 990002 with two rows, in states 1 and
        // 7.
        assertEquals(List.of("990001|5", "990002|1", "990002|7"),
            filas("SELECT CODIGO_TP, ESTADO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE CODIGO_TP IN ('990001','990002') ORDER BY CODIGO_TP, ESTADO"));
        assertEquals(List.of("990001|25|8.5"),
            filas("SELECT CODIGO_TP, COMISION_A_PAGAR, TASA_PERIODO FROM TBCP_PEND_MESES_ANTERIORES WHERE PERIODO = 203303"));
        // 25 USD of earlier months at the transaction month's rate 8.5.
        resumen(List.of("990001|25|212.5|25", "990002|0|0|0"), "COMISIONES_MESES_VN, COMISIONES_MESES_VN_Q, COMISION_TOTAL", "203303");
    }

    @Test
    void reprocesoRfPagaLaOrdenTerminadaYDescartaLaCancelada() throws Exception {
        // Pending 60 on order ORD-4001. The job moves it to state 5 and pays it in full, 60 x 7.8
        // = 468.
        crear("createPAGO_RENOVF", "CODIGO_TP", "990001", "NUM_ORDEN", "ORD-4001", "COMISION_PENDIENTE", "60", "PERIODO", "203212", "ESTADO", "1");
        // Pending 70 on order ORD-4002. The job moves it to state 7, and no amount reaches the
        // summary.
        crear("createPAGO_RENOVF", "CODIGO_TP", "990002", "NUM_ORDEN", "ORD-4002", "COMISION_PENDIENTE", "70", "PERIODO", "203212", "ESTADO", "1");
        procesar("reproceso_rf", "04", "");
        assertEquals(List.of("990001|5", "990002|7"),
            filas("SELECT CODIGO_TP, ESTADO FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE CODIGO_TP IN ('990001','990002') ORDER BY CODIGO_TP"));
        // 60 USD at the default rate 7.8 (no rate for 042033).
        resumen(List.of("990001|60|468|60", "990002|0|0|0"), "COMISIONES_MESES_RF, COMISIONES_MESES_RF_Q, COMISION_TOTAL", "203304");
    }

    @Test
    void soporteBonosTopaElPorcentajeEnElLimiteDelSegmento() throws Exception {
        // Segment SEGPB pays 5 per unit and caps the uploaded value at 100.
        crear("createSEGMENTO_SOPORTE", "SEGMENTO", "SEGPB", "COMISION", "5", "LIMITE", "100", "NOMBRE", "Segmento PB");
        cargar("up_soporte_bonos", "b_soporte_bonos.csv", "2033", "05");
        procesar("proc_soporte_bonos", "05", "");
        // 80 x 5 = 400; 120 is capped at the limit 100: 100 x 5 = 500.
        assertEquals(List.of("990001|400", "990002|500"),
            filas("SELECT CODIGO_TP, COMISION FROM TBCP_SOPORTE_BONOS WHERE PERIODO = 203305 ORDER BY CODIGO_TP"));
        // With no rate for 052033 the local amounts use 7.8: 400 x 7.8 = 3120 and 500 x 7.8 =
        // 3900.
        resumen(List.of("990001|400|3120|400", "990002|500|3900|500"), "R_SOPORTE, R_SOPORTE_Q, COMISION_TOTAL", "203305");
    }

    @Test
    void wfInicioEsperaTodasLasOperacionesDelRolYLuegoIniciaLaRevision() throws Exception {
        // The value field names the operation that has finished. With an operation no role has,
        // nothing is logged and no workflow is created for 203306.
        procesar("cat_wf_inicio", "06", "OTRA OPERACION PB");
        assertEquals(List.of(), filas("SELECT IDROL FROM TBCP_WF_LOG_INICIO WHERE PERIODO = 203306"));
        assertEquals(List.of(), filas("SELECT ID FROM TBCP_WF_WORKFLOW WHERE PERIODO = 203306"));
        // The same job with VENTAS NUEVAS completes the roles' operations, so it logs roles 1 to 5
        // and opens one review per seller.
        procesar("cat_wf_inicio", "06", "VENTAS NUEVAS");
        // the administrator and the other seeded roles, which all have VENTAS NUEVAS as their only operation
        assertEquals(List.of("1", "2", "3", "4", "5"), filas("SELECT IDROL FROM TBCP_WF_LOG_INICIO WHERE PERIODO = 203306 ORDER BY IDROL"));
        // Each seller's review starts at INICIO_W1 and is moved on to ACEPTACION_EJECUTIVO (INICIADO).
        assertEquals(List.of("pb_vend1|2|2", "pb_vend2|2|2"),
            filas("SELECT U.USERNAME, W.IDPASOACTUAL, W.ESTADO FROM TBCP_WF_WORKFLOW W JOIN TBCP_USUARIO U ON U.ID = W.IDPROPIETARIO"
                + " WHERE W.PERIODO = 203306 AND U.USERNAME LIKE 'pb_%' ORDER BY 1"));
        // Mails are read from the GreenMail server started by PruebaHttp, whose port was written
        // into the PORT configuration.
        assertTrue(esperarCorreo("pb_vend1@example.com", "Comisiones: carga del periodo"));
        assertTrue(esperarCorreo("pb_vend2@example.com", "el proceso REVISION_EJECUTIVO paso de INICIO_W1 a ACEPTACION_EJECUTIVO"));
        // The SMS gateway's output lines are collected in sms. On failure the message shows every
        // line collected so far.
        assertTrue(esperarSms(l -> l.startsWith("SMS 55590002 ")), sms.toString());
    }

    @Test
    void wfAutoCierraElPasoQueVenceHoyYAvisa() throws Exception {
        // Today's day of the month becomes DIAFINAL below, so the review step's date window
        // 1..today ends today.
        int dia = Calendar.getInstance().get(Calendar.DATE);
        // A two-step process: review step 99101 (type 1), whose accept and reject both lead to end
        // step 99102 (type 3). Role 1 owns the end step, and notification 3 is triggered on
        // reaching it.
        ejecutar("INSERT INTO TBCP_WF_PROCESO (ID, NOMBRE, ESTADO) VALUES (99100, 'CIERRE_PB', 1)");
        ejecutar("INSERT INTO TBCP_WF_PASO (ID, NOMBRE, IDPROCESO, TIPODEPASO, PASOACEPTACION, PASORECHAZO, ESTADO) VALUES (99101, 'PASO_PB_REVISION', 99100, 1, 99102, 99102, 1)");
        ejecutar("INSERT INTO TBCP_WF_PASO (ID, NOMBRE, IDPROCESO, TIPODEPASO, PASOACEPTACION, PASORECHAZO, ESTADO) VALUES (99102, 'PASO_PB_FIN', 99100, 3, NULL, NULL, 1)");
        ejecutar("INSERT INTO TBCP_WF_PROPIETARIO (IDROL, IDPASO, TIPO) VALUES (1, 99102, 'INDIVIDUAL')");
        ejecutar("INSERT INTO TBCP_WF_DISPARADOR (IDNOTIFICACION, IDPASO, TIPO) VALUES (3, 99102, 1)");
        // The date limit is keyed by the step name PASO_PB_REVISION, and DIAFINAL is bound to dia.
        ejecutar("INSERT INTO TBCP_WF_LIMITES (OPERACION, TIPO, DIAINICIAL, DIAFINAL, ESTADO) VALUES ('PASO_PB_REVISION', 2, 1, ?, 1)", dia);
        // One workflow for pb_vend1 in period 203307, standing on the review step with ESTADO 1.
        // The INSERT ... SELECT takes the user's id from TBCP_USUARIO.
        ejecutar("INSERT INTO TBCP_WF_WORKFLOW (IDPROCESO, IDPROPIETARIO, PERIODO, IDPASOACTUAL, ESTADO)"
            + " SELECT 99100, ID, 203307, 99101, 1 FROM TBCP_USUARIO WHERE USERNAME = 'pb_vend1'");
        procesar("cat_wf_auto", "07", "");
        assertTrue(esperarCorreo("notificaciones@ejemplo.example", "Inicio de sistema"));
        // The mail to pb_vend1 reports the automatic transition from PASO_PB_REVISION to
        // PASO_PB_FIN as ACEPTADO.
        assertTrue(esperarCorreo("pb_vend1@example.com", "el proceso CIERRE_PB paso de PASO_PB_REVISION a PASO_PB_FIN (ACEPTADO) por Cierre automatico"));
        // Accepted by the CierreAutomatico user (id 2) into the end step, so the workflow is finished.
        assertEquals(List.of("99102|5|2|Cierre automático por límite de fechas"),
            filas("SELECT W.IDPASOACTUAL, W.ESTADO, L.IDUSUARIO, L.COMENTARIO FROM TBCP_WF_WORKFLOW W"
                + " JOIN TBCP_WF_WORKFLOW_LOG L ON L.IDWORKFLOW = W.ID WHERE W.PERIODO = 203307 AND W.IDPROCESO = 99100"));
    }

    @Test
    void rfEtlTraeLasRenovacionesFijasDeLaCarteraNavegaplus() throws Exception {
        // The commercial portfolio for 11/2033 decides which renewals cat_rf_etl takes in and
        // which adviser code and segment they get.
        cargar("up_cartera_comercial", "b_cartera_comercial.csv", "2033", "11");
        procesar("cat_rf_etl", "11", "");
        // Of the stand-in's November Siebel renewals, only NIT 3001, the client of a NAVEGAPLUS adviser,
        // comes in, under the adviser's code and segment.
        assertEquals(List.of("990001|TK-3001|Internet Dedicado|24|130|30|PYME|1"),
            filas("SELECT CODIGO_TP, NUMERO_ORDEN, NOMBRE_PRODUCTO, PLAZO, VALOR_ACT, DIFERENCIA, SEGMENTO, ESTADO FROM TBCP_RENOVACION_F"
                + " WHERE PERIODO = 203311 AND NUMERO_ORDEN LIKE 'TK-%'"));
    }

    // ---------------------------------------------------------------- helpers

    private static void cargar(String tipo, String archivo, String anio, String mes) throws Exception {
        // Files are read from the classpath under /procesos/. A missing file gives a null stream,
        // and the call fails with a NullPointerException.
        subir(t, tipo, anio, mes, archivo, ProcesosBTest.class.getResourceAsStream("/procesos/" + archivo).readAllBytes());
    }

    private static void procesar(String tipo, String mes, String value) throws Exception {
        // The year is always 2033. value is always sent as a form field, empty when the job does
        // not read it.
        String r = post("/api/proc_Archivo", "token", t, "permiso", "procesos", "anio", "2033", "mes", mes, "user", "ADMIN",
            "tipo", tipo, "value", value).readEntity(String.class);
        JSONObject json = new JSONObject(r);
        assertEquals("OK", json.getString("descripcion"), r);
        // The whole body must equal ["FINALIZADO"]. esperar returns the last body after about 60
        // seconds of polling, so a job that never finishes fails here with the start response in
        // the message.
        assertEquals("[\"FINALIZADO\"]", esperar("proc_state", json.getString("mensaje"), t, "procesos"), r);
    }

    /** A catalog create endpoint; every field the endpoint reads is sent, blank unless given. */
    private static void crear(String endpoint, String... pares) {
        JSONObject json = new JSONObject();
        // Every key starts out blank; the given pairs are written afterwards, so they replace
        // those blanks. A name missing from CAMPOS is added as a new key.
        for (String campo : CAMPOS) {
            json.put(campo, "");
        }
        // pares alternates name and value. An odd count throws ArrayIndexOutOfBoundsException at
        // pares[i + 1].
        for (int i = 0; i < pares.length; i += 2) {
            json.put(pares[i], pares[i + 1]);
        }
        assertEquals(200, post("/api/" + endpoint, "token", t, "json", json.toString()).getStatus(), endpoint);
    }

    /**
     * The final report runs after the process, once proc_state already answers FINALIZADO (the
     * process marks the file done before reporteFinal starts), so the rows are awaited.
     */
    private static void resumen(List<String> esperado, String columnas, String periodo) throws Exception {
        List<String> filas = List.of();
        // At most 50 polls, 200 ms apart, about ten seconds in all, ending early once the rows
        // match. The sleep comes before the first query.
        for (int i = 0; i < 50 && !esperado.equals(filas); i++) {
            Thread.sleep(200);
            // columnas and periodo are spliced into the SQL as text. Only the two sellers are
            // selected, ordered by code, so the expected list must be in the order 990001, 990002.
            filas = filas("SELECT CODIGO_TP, " + columnas + " FROM TBCP_RESUMEN_EJECUTIVO WHERE PERIODO = " + periodo
            + " AND CODIGO_TP IN ('990001','990002') ORDER BY CODIGO_TP");
        }
        // After a timeout the last rows read, possibly an empty list, are what the assertion
        // reports.
        assertEquals(esperado, filas);
    }

}
