package pruebas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Reports of the period of workflow 9130107 (209107). Summaries: executives 1,500 and 900
 * under coordinator 9130003 (300 of their own), who reports to manager 9130002, who reports to
 * director 9130001.
 */
class WorkflowReportesTest extends WorkflowDatos {

    private static final String PROC = "9130107";

    private static List<String> reporte(String ruta, String token, Object... campos) {
        Object[] todo = new Object[campos.length + 6];
        System.arraycopy(new Object[] {"token", token, "processId", PROC, "mon", "2"}, 0, todo, 0, 6);
        System.arraycopy(campos, 0, todo, 6, campos.length);
        return filas(wf(ruta, todo));
    }

    @Test
    void reporteCompletoDeEjecutivos() {
        // Every executive (21); filtered to the caller's people and in quetzales (1022)
        List<String> f = reporte("reporteCompleto", tCoo, "filtrado", "0");
        assertEquals(3, f.size());
        assertTrue(f.get(0).startsWith("WF13E1|EjecutivoCuatro|PYME|$1,500.00|$1,000.00|$0.00|$600.00|"), f.toString());
        assertTrue(f.get(0).endsWith("|$100.00|$1,600.00|$100.00|7.8|ok|90|110|80"), f.toString());
        List<String> q = filas(wf("reporteCompleto", "token", tGer, "processId", PROC, "filtrado", "1", "mon", "1"));
        assertTrue(q.contains("WF13E2|EjecutivaCinco|PYME|Q7,020.00|Q7,020.00|Q0.00|Q0.00|Q0.00|Q6,240.00|Q0.00|Q780.00|Q0.00|Q0.00|Q0.00|Q0.00|Q0.00|7.8|ok"), q.toString());
    }

    @Test
    void reporteTotalDelMes() {
        assertEquals(List.of("$2,700.00"), reporte("reporteTotal", tCoo));
    }

    @Test
    void top10OrdenadoPorComision() {
        // All (26), a coordinator's people (27), a director's four levels (28)
        assertEquals(List.of("WF13E1|EjecutivoCuatro|PYME|CoordinadorTres|$1,500.00", "WF13E2|EjecutivaCinco|PYME|CoordinadorTres|$900.00",
                "WF13C|CoordinadorTres|PYME|GerenteDos|$300.00"), reporte("reporteTop10", tCoo, "filtrado", "0"));
        assertEquals(2, reporte("reporteTop10", tCoo, "filtrado", "1").size());
        assertEquals(3, reporte("reporteTop10", tDir, "filtrado", "3").size());
    }

    @Test
    void reportePorCoordinadorYGrupo() {
        // By report group (24); filtrado 1, the coordinators under the caller (23)
        assertEquals(List.of("EMPRESAS|$2,700.00"), reporte("reporteCoordinador", tCoo));
        assertEquals(List.of("CoordinadorTres|WF13C|9130003|2,400.00"), reporte("reporteCoordinador", tGer, "filtrado", "1"));
    }

    @Test
    void listadosPorGrupo() {
        // Operation 30: the group credited three levels up, coordinators' own amounts two levels up
        assertEquals(List.of("9130001|DirectoraUno|$2,700.00"), reporte("getListadoGrupo", tDir, "agrupacion", "EMPRESAS"));
        // Operations 34, 62 and 64: the people one level under the manager
        String coordinador = "9130003|CoordinadorTres|$2,700.00";
        assertEquals(List.of(coordinador), reporte("getListadoGrupo_G", tDir, "agrupacion", "EMPRESAS", "userIdReporte", "9130002"));
        assertEquals(List.of(coordinador), reporte("getListadoGrupo_G2", tDir, "userIdReporte", "9130002"));
        assertEquals(List.of(coordinador), reporte("getListadoGrupo_G20", tGer));
        // Operation 65: the manager's area total
        assertEquals(List.of("$2,700.00"), reporte("getListadoGrupo_G20T", tGer));
        // Operations 32 and 60: the people one level under the director; operation 61: the director's total
        String gerente = "9130002|GerenteDos|$2,700.00";
        assertEquals(List.of(gerente), reporte("getListadoGrupo_D", tDir, "agrupacion", "EMPRESAS", "userIdReporte", "9130001"));
        assertEquals(List.of(gerente), reporte("getListadoGrupo_D2", tDir));
        assertEquals(List.of("$2,700.00"), reporte("getListadoGrupo_D2T", tDir));
        // Operation 36: a coordinator's executives and the coordinator
        List<String> c = reporte("getListadoGrupo_C", tCoo, "userIdReporte", "9130003");
        assertEquals(3, c.size());
        assertTrue(c.get(2).startsWith("WF13C|CoordinadorTres|PYME|$300.00|$300.00|"), c.toString());
    }
}
