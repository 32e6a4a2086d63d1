package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * The cat_rm_etl job (formula.etl) on period 204711: the month's mobile renewals (subsidies) and the
 * renewal files (rm_gci, rm_vas, rm_menor) become TBCP_RENOVACION_M rows with the commercial and
 * support advisers of the period's portfolios. Advisers ETL-C1 (commercial) and ETL-S1 (support),
 * coordinated by ETL-K1, come from the usuarios upload.
 */
class ProcesosEtlTest extends PruebaHttp {

    private static String t;

    @Test
    void rmEtlReparteRenovacionesEntreCarteraComercialSoporteYSinCartera() throws Exception {
        t = token();
        cargar("usuarios", "etl_usuarios.csv");
        cargar("up_cartera_comercial", "etl_cartera_comercial.csv");
        cargar("up_cartera_soporte", "etl_cartera_soporte.csv");
        cargar("rm_gci", "etl_rm_gci.csv");
        cargar("rm_vas", "etl_rm_vas.csv");
        cargar("rm_menor", "etl_rm_menor.csv");

        String r = post("/api/proc_Archivo", "token", t, "permiso", "procesos", "anio", "2047", "mes", "11", "user", "ADMIN",
            "tipo", "cat_rm_etl").readEntity(String.class);
        JSONObject json = new JSONObject(r);
        assertEquals("OK", json.getString("descripcion"), r);
        assertEquals("[\"FINALIZADO\"]", esperar("proc_state", json.getString("mensaje"), t, "procesos"), r);

        String n = "NO ESTA EN CARTERA";
        // The November subsidies and the client file are the stand-in's (stubs/externos.sql).
        // AN-1000 (agency K11) is left out. AN-1001: NIT 1001-1 -> 10011 of both portfolios; fee 20 (voice fee for 0.00)
        // + 15 + (50 - 20 - 10) = 55; 12 - 6 months since the last subsidy = 6 pending.
        // AN-1002: NIT CF replaced by the support portfolio's NIT of client CL-1002; support only; the fee takes
        // "Plan SMS Programado" (empty) instead of the data plan: 30 + 0 + 5 = 35.
        // AN-1003: NIT 0001003 loses its zeros, no portfolio: 8 + 0 + (25 - 8 - 2) = 23.
        // AN-2001 (rm_gci): both portfolios, fee 120 / 12 = 10 replaced by the file's amount 240 / 12 = 20.
        // AN-2002 (rm_vas, amount 0): support, 90 / 6 = 15. AN-2003 (rm_menor): no portfolio, the client file's 48 as it is.
        assertEquals(List.of(
            "AN-1001|PYMES|10011|55|6|ETL-S1|Soporte Uno|CORP|Coordinador Etl|ETL-C1|Comercial Uno|PYME",
            "AN-1002|PYMES|10022 |35|12|ETL-S1|Soporte Uno|CORP|Coordinador Etl|" + n + "|" + n + "|CORP",
            "AN-1003|PYMES|1003 |23|12|" + n + "|" + n + "|null|null|" + n + "|" + n + "|" + n,
            "AN-2001|rm_gci|10011|20|0|ETL-S1|Soporte Uno|CORP|Coordinador Etl|ETL-C1|Comercial Uno|PYME",
            "AN-2002|rm_vas|10022|15|0|ETL-S1|Soporte Uno|CORP|Coordinador Etl|" + n + "|" + n + "|CORP",
            "AN-2003|rm_menor|999|48|0|" + n + "|" + n + "|null|null|" + n + "|" + n + "|" + n),
            filas("SELECT ANEXO, TIPO_CLIENTE, NIT, CUOTA_MENSUAL, MESES_PEND, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, SEGMENTO_SOPORTE,"
                + " CO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO FROM TBCP_RENOVACION_M WHERE PERIODO = '204711'"
                + " AND ESTADO = 1 ORDER BY ANEXO"));
    }

    private static void cargar(String tipo, String archivo) throws Exception {
        subir(t, tipo, "2047", "11", archivo, ProcesosEtlTest.class.getResourceAsStream("/procesos/" + archivo).readAllBytes());
    }
}
