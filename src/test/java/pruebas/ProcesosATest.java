package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Calculation processes ventaPartner, renovam, proc_ppvn and pprf run through
 * /api/proc_Archivo on data of year 2046 loaded through the uploads and catalogs.
 */
class ProcesosATest extends PruebaHttp {

    static final String ANIO = "2046";
    static String t;

    /** Group A2AGR (5 for a 12-month term, loaded by each test) holding segments A2SEG and CANALES. */
    @BeforeAll
    static void segmentos() throws Exception {
        t = token();
        crear("createAGRUPACION", "{\"NOMBRE\":\"A2AGR\",\"DESCRIPCION\":\"pruebas\"}");
        String agr = "" + mapa("SELECT NOMBRE, MAX(ID) FROM TBCP_AGRUPACION WHERE NOMBRE='A2AGR' GROUP BY NOMBRE").get("A2AGR").longValue();
        crear("createSEGMENTO", "{\"NOMBRE\":\"A2SEG\",\"AGRUPACION\":\"" + agr + "\",\"DESCRIPCION\":\"pruebas\"}");
        crear("createSEGMENTO", "{\"NOMBRE\":\"CANALES\",\"AGRUPACION\":\"" + agr + "\",\"DESCRIPCION\":\"pruebas\"}");
    }

    static void cargar(String tipo, String mes, String archivo) throws Exception {
        subir(t, tipo, ANIO, mes, archivo, Files.readAllBytes(Paths.get("src/test/resources/procesos/" + archivo)));
    }

    static void procesar(String tipo, String mes) throws Exception {
        String r = post("/api/proc_Archivo", "token", t, "permiso", "procesos", "anio", ANIO, "mes", mes,
            "user", "ADMIN", "tipo", tipo).readEntity(String.class);
        JSONObject j = new JSONObject(r);
        assertEquals("OK", j.getString("descripcion"), tipo + ": " + r);
        assertTrue(esperar("proc_state", j.get("mensaje").toString(), t, "procesos").contains("FINALIZADO"), tipo);
    }

    static void crear(String ruta, String json) {
        assertEquals(200, post("/api/" + ruta, "token", t, "json", json).getStatus(), ruta);
    }

    static void sql(String sentencia) throws Exception {
        try (Connection c = db()) {
            c.createStatement().execute(sentencia);
        }
    }

    /** First column (trimmed) to second column of each row; a key seen twice adds up. */
    static Map<String, Double> mapa(String consulta) throws Exception {
        Map<String, Double> m = new HashMap<>();
        try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(consulta)) {
            while (rs.next()) {
                m.merge(rs.getString(1).trim(), rs.getDouble(2), Double::sum);
            }
        }
        return m;
    }

    @Test
    void ventaPartnerPagaConFactorDelPartnerEnCanalesYTopeDeComision() throws Exception {
        cargar("porcentaje", "01", "a2_porcentaje.csv");
        cargar("partner", "01", "a2_partner.csv");
        cargar("indicadores", "01", "a2_indicadores.csv");
        cargar("up_ventas_partner", "01", "a2_ventas_partner.csv");
        procesar("ventaPartner", "01");
        String de = " FROM TBCP_VENTA_NUEVA WHERE ESTADO=1 AND TIPO='PARTNER' AND PERIODO=204601";
        Map<String, Double> com = mapa("SELECT CODIGO_TP, COMISION" + de);
        Map<String, Double> pago = mapa("SELECT CODIGO_TP, COMISION_A_PAGAR" + de);
        // A2P01 (CANALES) takes the partner factor 1.2: 5 x 15000 x 1.2 = 90000 and 5 x 5000 x 1.2
        // = 30000, together over MAXCOMISIONCANALES 100000, so the second is cut to what is left.
        assertEquals(100000.0, com.get("A2P01"), 0.001);
        assertEquals(50000.0, pago.get("A2P01"), 0.001);
        // A2P02 takes its indicator factor (800/1000 + 1)/2 = 0.9: 5 x 800 x 0.9 = 3600, half paid.
        assertEquals(3600.0, com.get("A2P02"), 0.001);
        assertEquals(1800.0, pago.get("A2P02"), 0.001);
    }

    @Test
    void renovacionMovilPagaSegunVigenciaEnDolares() throws Exception {
        // the seeded mobile grouping 1, EMPRESAS
        crear("createSEGMENTO_M", "{\"NOMBRE\":\"A2SEGM\",\"AGRUPACION_M\":\"1\",\"DESCRIPCION\":\"pruebas\",\"ESTADO\":\"1\"}");
        crear("createCONFIGURACION", "{\"CODIGO\":\"TASA_CAMBIO_022046\",\"CATEGORIA\":\"1\",\"VALOR\":\"8\",\"DESCRIPCION\":\"pruebas\",\"ESTADO\":\"1\",\"USUARIO\":\"ADMIN\"}");
        cargar("renovaciones_m", "01", "a2_renovaciones_m_ant.csv");
        cargar("renovaciones_m", "02", "a2_renovaciones_m.csv");
        cargar("porcentajeMovil", "02", "a2_porcentaje_movil.csv");
        procesar("renovam", "02");
        String de = " FROM TBCP_RENOVACION_M WHERE ESTADO=1 AND PERIODO=204602";
        Map<String, Double> com = mapa("SELECT COD_EJECUTIVO_COMERCIAL, COMISION_COMERCIAL" + de);
        // A2M01: 5 months pending is over TIEMPOVENCIMIENTO 1, VIGENTE: 800 / 8 = 100 USD x 0.2 = 20
        assertEquals(20.0, com.get("A2M01"), 0.001);
        // A2M02: 1 month pending is VENCIDO: 400 / 8 = 50 USD x 0.1 = 5
        assertEquals(5.0, com.get("A2M02"), 0.001);
        assertEquals(50.0, mapa("SELECT COD_EJECUTIVO_COMERCIAL, MONTO_RENOVACION" + de).get("A2M02"), 0.001);
        // A2M03's anexo was already renewed in 01/2046 with the same promotion, within CANTIDADMESES
        // 12: its row is dropped before the calculation
        assertEquals(null, com.get("A2M03"));
        assertEquals(Map.of("A2M03", 0.0), mapa("SELECT COD_EJECUTIVO_COMERCIAL, ESTADO FROM TBCP_RENOVACION_M WHERE PERIODO=204602"
            + " AND MENSAJE LIKE 'Renovaci%n fuera de tiempo permitido'"));
    }

    @Test
    void pendientesDeVentaPasanAMesesAnterioresOAClawbackSegunLaOrden() throws Exception {
        cargar("porcentaje", "03", "a2_porcentaje.csv");
        cargar("indicadores", "03", "a2_indicadores.csv");
        cargar("ventas", "03", "a2_ventas.csv");
        procesar("ventas", "03");
        cargar("det_info_fact", "03", "a2_det_info_fact.csv");
        procesar("proc_ppvn", "03");
        // Pending halves from ventas: A2V01 5 x 1000 x 1 / 2 = 2500, A2V03 (MOVIL) 5 x 400 x 0.7 / 2 = 700
        Map<String, Double> ant = mapa("SELECT CODIGO_TP, COMISION_A_PAGAR FROM TBCP_PEND_MESES_ANTERIORES WHERE PERIODO=204603");
        assertEquals(2500.0, ant.get("A2V01"), 0.001);
        assertEquals(700.0, ant.get("A2V03"), 0.001);
        assertEquals(2500.0, mapa("SELECT CODIGO_TP, COMISION_A_PAGAR FROM TBCP_SEGUNDA_FAC WHERE PERIODO=204603").get("A2V01"), 0.001);
        // A2V02's order ORD-4002 is cancelled (OC): the half paid, 5 x 2000 x 1.5 / 2 = 7500, is clawed back
        assertEquals(7500.0, mapa("SELECT CODIGO_TP, CLAWBACK FROM TBCP_CLAWBACK WHERE PERIODO=204603").get("A2V02"), 0.001);
        assertEquals(null, ant.get("A2V02"));
        // No rate for 03/2046: TASADEFAULT 7.8
        assertEquals(7.8, mapa("SELECT CODIGO_TP, TASA_PERIODO FROM TBCP_PEND_PAGO_VENTAS_NUEVAS WHERE PERIODO=204603 AND CODIGO_TP='A2V01'").get("A2V01"), 0.001);
    }

    @Test
    void pendientesDeRenovacionFijaConOrdenTerminadaPasanAAnteriores() throws Exception {
        cargar("renovaciones_fpend", "04", "a2_renovaciones_fpend.csv");
        procesar("pprf", "04");
        // A2F01 (order ORD-4001, OT) moves its pending 120 to the earlier-months table; A2F02 (ORD-4002, OC) is dropped;
        // A2F03 has no order data and is marked 2
        assertEquals(Map.of("A2F01", 120.0), mapa("SELECT CODIGO_TP, COMISION_PENDIENTE FROM TBCP_PEND_ANTERIORES_FIJAS WHERE ESTADO=1 AND PERIODO=204604"));
        assertEquals(Map.of("A2F01", 0.0, "A2F02", 0.0, "A2F03", 2.0),
            mapa("SELECT CODIGO_TP, ESTADO FROM TBCP_PEND_PAGO_RENOV_FIJAS WHERE CODIGO_TP LIKE 'A2F%'"));
    }
}
