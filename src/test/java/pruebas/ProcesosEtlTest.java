package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Job P16 cat_rm_etl (formula.etl) on period 204711: the month's mobile renewals (subsidies) and the
 * renewal files (rm_gci, rm_vas, rm_menor) become TBCP_RENOVACION_M rows with the commercial and
 * support advisers of the period's portfolios. Advisers ETL-C1 (commercial) and ETL-S1 (support),
 * coordinated by ETL-K1, come from the usuarios upload.
 */
class ProcesosEtlTest extends PruebaHttp {

    private static String t;

    @Test
    void rmEtlReparteRenovacionesEntreCarteraComercialSoporteYSinCartera() throws Exception {
        t = token();
        // The subsidy extract and the client file come from other systems; the program has no load for them.
        String bo = "INSERT INTO TBCP_BO_RENOVACIONES (\"Tax Payer Id\", \"Subsidy Dt\", \"Lst Sbsdy Dt\", \"Ar Sscrbr Dd\", \"Srl Nmbr\","
            + " \"Msisdn Dd\", \"Inv Tp Cd\", \"Pd Voice Prog Valor1\", \"Pd Voice Fee\", \"Plan DATA Programado.Pd Val\", \"Pd Data Fee\","
            + " \"Pd SMS Prog Valor\", \"Pd Tot Fee\", \"Cstmr Cd\", \"Business Unit Nm\", \"Pd Voice Nm\") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'Plan Etl')";
        ejecutar(bo, "12-3", "05/11/2047", null, "ETL-K", "K11", "5554700", "FRS", "9", "9", "9", "9", "9", "27", "ASETL-1", "PYMES");
        ejecutar(bo, "12-3", "10/11/2047", "10/05/2047", "ETL-A", "K14", "5554701", "FRS", "0.00", "20", "15", "10", null, "50", "ASETL-1", "PYMES");
        ejecutar(bo, "CF", "12/11/2047", null, "ETL-B", "K17", "5554702", "FR1", "30", "30", "10", "10", "5", "45", "ASETL-2", "PYMES");
        ejecutar(bo, "00789", "15/11/2047", null, "ETL-C", "K20", "5554703", "FRS", "8", "8", "2", "2", "0.00", "25", "ASETL-9", "PYMES");
        for (String[] f : new String[][] {{"ETL-G", "120"}, {"ETL-V", "90"}, {"ETL-M", "48"}}) {
            ejecutar("INSERT INTO TBCP_BO_FICHA_CLIENTE (ANE_INS, MBF_Q) VALUES (?, ?)", f[0], f[1]);
        }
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
        // ETL-K (agency K11) is left out. ETL-A: client 12-3 -> 123 of both portfolios; fee 20 (voice fee for 0.00)
        // + 15 + (50 - 20 - 10) = 55; 12 - 6 months since the last subsidy = 6 pending.
        // ETL-B: NIT CF replaced by the support portfolio's NIT of client ASETL-2; support only; the fee takes
        // "Plan SMS Programado" (empty) instead of the data plan: 30 + 0 + 5 = 35.
        // ETL-C: NIT 00789 loses its zeros, no portfolio: 8 + 0 + (25 - 8 - 2) = 23.
        // ETL-G (rm_gci): both portfolios, fee 120 / 12 = 10 replaced by the file's amount 240 / 12 = 20.
        // ETL-M (rm_menor): no portfolio, the client file's 48 as it is. ETL-V (rm_vas, amount 0): support, 90 / 6 = 15.
        assertEquals(List.of(
            "ETL-A|PYMES|123|55|6|ETL-S1|Soporte Uno|CORP|Coordinador Etl|ETL-C1|Comercial Uno|PYME",
            "ETL-B|PYMES|456 |35|12|ETL-S1|Soporte Uno|CORP|Coordinador Etl|" + n + "|" + n + "|CORP",
            "ETL-C|PYMES|789 |23|12|" + n + "|" + n + "|null|null|" + n + "|" + n + "|" + n,
            "ETL-G|rm_gci|123|20|0|ETL-S1|Soporte Uno|CORP|Coordinador Etl|ETL-C1|Comercial Uno|PYME",
            "ETL-M|rm_menor|999|48|0|" + n + "|" + n + "|null|null|" + n + "|" + n + "|" + n,
            "ETL-V|rm_vas|456|15|0|ETL-S1|Soporte Uno|CORP|Coordinador Etl|" + n + "|" + n + "|CORP"),
            filas("SELECT ANEXO, TIPO_CLIENTE, NIT, CUOTA_MENSUAL, MESES_PEND, COD_EJECUTIVO_SOPORTE, NOM_EJECUTIVO_SOPORTE, SEGMENTO_SOPORTE,"
                + " CO_SOPORTE, COD_EJECUTIVO_COMERCIAL, EJE_COM_CONFIRMADO, SEGMENTO FROM TBCP_RENOVACION_M WHERE PERIODO = '204711'"
                + " AND ESTADO = 1 ORDER BY ANEXO"));
    }

    private static void cargar(String tipo, String archivo) throws Exception {
        subir(t, tipo, "2047", "11", archivo, ProcesosEtlTest.class.getResourceAsStream("/procesos/" + archivo).readAllBytes());
    }
}
