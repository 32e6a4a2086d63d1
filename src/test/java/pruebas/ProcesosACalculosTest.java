/*
 * Runs the calculation processes end to end: each test uploads CSV files for year 2045, sometimes
 * after creating catalog rows, then starts a process through /api/proc_Archivo and waits until its
 * state reports FINALIZADO. The computed columns are then read directly from the database and
 * compared with numbers worked out by hand. Each test takes its own token and uses its own month
 * and codes starting with P.
 */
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
import org.junit.jupiter.api.Test;

/** Calculation processes run through /api/proc_Archivo on data loaded through the uploads. */
class ProcesosACalculosTest extends PruebaHttp {

    /**
     * Periods are ANIO followed by the month, e.g. 204505 for month 05.
     */
    static final String ANIO = "2045";

    static void cargar(String t, String tipo, String mes, String archivo) throws Exception {
        // Uploads a file from src/test/resources/procesos for ANIO and the given month under the
        // given load type.
        subir(t, tipo, ANIO, mes, archivo, Files.readAllBytes(Paths.get("src/test/resources/procesos/" + archivo)));
    }

    static String procesar(String t, String tipo, String mes) throws Exception {
        // Starts the process of type tipo for the month, sent with permiso "procesos" and user
        // ADMIN.
        String r = post("/api/proc_Archivo", "token", t, "permiso", "procesos", "anio", ANIO, "mes", mes,
            "user", "ADMIN", "tipo", tipo).readEntity(String.class);
        JSONObject j = new JSONObject(r);
        // Only an accepted start (descripcion OK) is waited for: mensaje is passed to proc_state
        // and the final state must contain FINALIZADO.
        if ("OK".equals(j.getString("descripcion"))) {
            assertTrue(esperar("proc_state", j.get("mensaje").toString(), t, "procesos").contains("FINALIZADO"), tipo);
        }
        // descripcion is returned so the caller asserts it; any other answer comes back without
        // waiting.
        return j.getString("descripcion");
    }

    static void crear(String t, String ruta, String json) {
        assertEquals(200, post("/api/" + ruta, "token", t, "json", json).getStatus(), ruta);
    }

    /** Column columna of table tabla by CODIGO_TP for the period. */
    static Map<String, Double> valores(String tabla, String columna, String periodo) throws Exception {
        Map<String, Double> m = new HashMap<>();
        try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(
                "SELECT TRIM(CODIGO_TP) C, " + columna + " V FROM " + tabla + " WHERE ESTADO=1 AND PERIODO=" + periodo)) {
            while (rs.next()) {
                // getDouble gives 0 for a SQL NULL; a code that repeats keeps its last row.
                m.put(rs.getString("C"), rs.getDouble("V"));
            }
        }
        return m;
    }

    @Test
    void kamPagaBonoPorPorcentajeConTopeDelSegmento() throws Exception {
        String t = token();
        // Bonus segment PKAMSEG with COMISION 2000 and LIMITE 100.
        crear(t, "createSEGMENTO_BONO", "{\"SEGMENTO\":\"PKAMSEG\",\"COMISION\":\"2000\",\"LIMITE\":\"100\"}");
        cargar(t, "kam", "05", "kam.csv");
        assertEquals("OK", procesar(t, "kam", "05"));
        Map<String, Double> com = valores("TBCP_KAM", "COMISION", "204505");
        // 80 x 2000; 120 is over LIMITE 100, so 100 x 2000
        assertEquals(160000.0, com.get("PKA01"), 0.001);
        assertEquals(200000.0, com.get("PKA02"), 0.001);
    }

    /**
     * Returns the first column of the first row; the query must produce one.
     */
    static long id(String sql) throws Exception {
        try (Connection c = db(); ResultSet rs = c.createStatement().executeQuery(sql)) {
            rs.next();
            return rs.getLong(1);
        }
    }

    /** Segment PVNSEG in group PVNAGR, 5 for a 12-month term, through the catalogs and the porcentaje upload. */
    static void segmentoVentas(String t) throws Exception {
        crear(t, "createAGRUPACION", "{\"NOMBRE\":\"PVNAGR\",\"DESCRIPCION\":\"pruebas\"}");
        // MAX(ID) takes the newest group when PVNAGR already exists from an earlier run.
        long agr = id("SELECT MAX(ID) FROM TBCP_AGRUPACION WHERE NOMBRE='PVNAGR'");
        crear(t, "createSEGMENTO", "{\"NOMBRE\":\"PVNSEG\",\"AGRUPACION\":\"" + agr + "\",\"DESCRIPCION\":\"pruebas\"}");
        cargar(t, "porcentaje", "01", "porcentaje.csv");
    }

    @Test
    void ventasPagaBasePorFactorYUpgradeMovilSinRenovacionNoPaga() throws Exception {
        String t = token();
        segmentoVentas(t);
        cargar(t, "indicadores", "01", "indicadores.csv");
        // The products file comes from the cargas resources, not procesos, so subir is called
        // directly.
        subir(t, "productosm", ANIO, "01", "productosm.csv", Files.readAllBytes(Paths.get("src/test/resources/cargas/productosm.csv")));
        cargar(t, "ventas", "01", "ventas.csv");
        assertEquals("OK", procesar(t, "ventas", "01"));
        // PVN01: factor (800/1000 + 0.9)/2 = 0.85; 5 x 800 x 0.85 = 3400, half paid, half pending
        // PVN02: factor (2000/1000 + 1)/2 = 1.5; 5 x 2000 x 1.5 = 15000
        // PVN03: mobile upgrade without renewal takes term -2, which has no percentage: nothing paid
        Map<String, Double> com = valores("TBCP_VENTA_NUEVA", "COMISION", "204501");
        Map<String, Double> pago = valores("TBCP_VENTA_NUEVA", "COMISION_A_PAGAR", "204501");
        // The three columns are read separately to check the split between paid and pending.
        Map<String, Double> pend = valores("TBCP_VENTA_NUEVA", "COMISION_PENDIENTE", "204501");
        assertEquals(3400.0, com.get("PVN01"), 0.001);
        assertEquals(1700.0, pago.get("PVN01"), 0.001);
        assertEquals(1700.0, pend.get("PVN01"), 0.001);
        assertEquals(15000.0, com.get("PVN02"), 0.001);
        assertEquals(7500.0, pago.get("PVN02"), 0.001);
        // Summing the three columns checks that none of them carries any amount.
        assertEquals(0.0, com.get("PVN03") + pago.get("PVN03") + pend.get("PVN03"), 0.001);
        // PVN04: a product without commission, read after products that have one
        assertEquals(0.0, com.get("PVN04") + pago.get("PVN04") + pend.get("PVN04"), 0.001);
    }

    @Test
    void coordinadoresPaganBonoPorCumplimientoRedondeadoMasKpi() throws Exception {
        String t = token();
        cargar(t, "coordinador", "06", "coordinador.csv");
        assertEquals("OK", procesar(t, "coordinadores", "06"));
        Map<String, Double> total = valores("TBCP_COORDINADOR", "TOTAL_PAGAR", "204506");
        // PCO01: 800/1000 = 0.8; 500 x 0.8 = 400, plus 400 x 0.1 = 440
        assertEquals(440.0, total.get("PCO01"), 0.001);
        // PCO02: 1234/1000 rounded to 1.23; 1000 x 1.23 = 1230, plus 1230 x 0.2 = 1476
        assertEquals(1476.0, total.get("PCO02"), 0.001);
        // CUMPLIMIENTO itself is stored rounded to 1.23, not 1.234.
        assertEquals(1.23, valores("TBCP_COORDINADOR", "CUMPLIMIENTO", "204506").get("PCO02"), 0.0001);
    }

    @Test
    void ejecutivoDeBajaLlevaSusPendientesASuTabla() throws Exception {
        String t = token();
        cargar(t, "meses_pend", "08", "meses_pend.csv");
        cargar(t, "ejec_baja", "08", "ejec_baja.csv");
        assertEquals("OK", procesar(t, "proc_ej_baja", "08"));
        // PEB01 is on leave: its pending 300 moves to TBCP_EJECUTIVO_B_VN and leaves the pending table
        assertEquals(300.0, valores("TBCP_EJECUTIVO_B_VN", "COMISION_PENDIENTE", "204508").get("PEB01"), 0.001);
        Map<String, Double> pend = valores("TBCP_PEND_PAGO_VENTAS_NUEVAS", "COMISION_PENDIENTE", "204508");
        // null means PEB01 has no active pending row left for the period.
        assertEquals(null, pend.get("PEB01"));
        assertEquals(500.0, pend.get("PEB02"), 0.001);
    }

    @Test
    void renovacionFijaPagaIgualODowngradeSegunEstadoDelPedido() throws Exception {
        String t = token();
        // Fixed segment PRFSEG in group 94501, which the fixed percentages uploaded next are
        // expected to match.
        crear(t, "createSEGMENTO_F", "{\"NOMBRE\":\"PRFSEG\",\"AGRUPACION_F\":\"94501\",\"DESCRIPCION\":\"pruebas\",\"ESTADO\":\"1\"}");
        cargar(t, "porcentajeFija", "04", "porcentaje_fija.csv");
        // The percentages must be loaded before the renewals are processed, both for month 04.
        cargar(t, "renovaciones_f", "04", "renovaciones_f.csv");
        assertEquals("OK", procesar(t, "renovaf", "04"));
        Map<String, Double> base = valores("TBCP_RENOVACION_F", "BASE_PAGO", "204504");
        Map<String, Double> total = valores("TBCP_RENOVACION_F", "TOTAL", "204504");
        // PRF01: difference +50 takes the previous 100 at IGUAL 2: 200, order COMPLETE pays it
        assertEquals(200.0, base.get("PRF01"), 0.001);
        assertEquals(200.0, total.get("PRF01"), 0.001);
        // PRF02: difference -40 is a downgrade: current 100 at DOWNGRADE 1: 100, order ABANDONED pays 0
        assertEquals(100.0, base.get("PRF02"), 0.001);
        assertEquals(0.0, total.get("PRF02"), 0.001);
    }
}
