package workflow;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import utils.ResultadoSelect;

public class GetDataOperaciones {

	private int restultCode = 0;


	private ResultSet validarDatos(ResultadoSelect result){
		if (result.getRestultCode() == 0) {
			return result.getRs();
		} else {
			System.out.println(result.getRestultCode());
			System.out.println(result.getMensaje());
			System.out.println(result.getDescripcion());
			// Once set, the flag stays at 1 because nothing in this class resets it. The null
			// return tells the caller the query failed.
			restultCode = 1;
			return null;
		}
	}

	/**
	 * Requires a non-null rs: the finally block closes it and catches only SQLException. Any
	 * failure while reading is printed and the lists gathered so far are returned, so a result can
	 * hold fewer rows than the query produced. rs is always closed here, so callers must not reuse
	 * it.
	 */
	public objeElementOperation getFormattedResult(ResultSet rs){
		ArrayList<objElementTitle> listTitles = new ArrayList<objElementTitle>();
		ArrayList<ArrayList<String>> listValues = new ArrayList<ArrayList<String>>();
		try {
			ResultSetMetaData rsMeta = rs.getMetaData();
			int columnCnt = rsMeta.getColumnCount();
			for(int i = 1; i <= columnCnt; i++ ) {
				Boolean priority = true;
				// Only the first three columns are flagged as priority. For example, with 5
				// columns the flags are true, true, true, false, false.
				if(i>3)priority = false;
				objElementTitle objE = new objElementTitle();
				objE.setPriority(priority);
				objE.setText(rsMeta.getColumnName(i).toUpperCase());
				listTitles.add(objE);
			}
			while (rs.next()) {
				ArrayList<String> obj = new ArrayList<String>();
				for(int i = 1; i <= columnCnt; i++ ) {
					// A SQL NULL is stored as a null entry, so each row keeps exactly columnCnt
					// values.
					String value = rs.getString(i);
					obj.add(value);
				}
				listValues.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				rs.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return new objeElementOperation(listValues, listTitles);
	}

	//indicador de tipo de datos regresados
	private final int VENTAS_NUEVAS = 1;
	private final int RENOVACION_FIJA = 2;
	private final int PENDIENTES_VN = 3;
	private final int PENDIENTES_RF = 4;
	private final int AJUSTES = 5;
	private final int COMERCIAL = 6;
	private final int SOPORTE = 7;
	private final int CLAWBACK = 8;
	private final int BONO = 9;
	private final int DESCUENTOS = 10;
	/**
	 * Each *_TOTAL code is its base code plus 2000, so VENTAS_NUEVAS 1 becomes 2001.
	 */
	private final int VENTAS_NUEVAS_TOTAL = 2001;
	private final int RENOVACION_FIJA_TOTAL = 2002;
	private final int PENDIENTES_VN_TOTAL = 2003;
	/**
	 * This is PENDIENTES_VN_TOTAL plus 100 (2003 + 100 = 2103).
	 */
	private final int PENDIENTES_VN_TOTAL_Q = 2103;
	private final int PENDIENTES_RF_TOTAL = 2004;
	private final int AJUSTES_TOTAL = 2005;
	private final int COMERCIAL_TOTAL = 2006;
	private final int SOPORTE_TOTAL = 2007;
	private final int CLAWBACK_TOTAL = 2008;
	private final int BONO_TOTAL = 2009;
	private final int DESCUENTOS_TOTAL = 2010;
	private final int TODOS_PARTNER_TOTAL = 2070;
	private final int PEND_PARTNER_TOTAL = 2071;


	public final int OPEN_PROCESS = 11;
	public final int OPEN_PROCESS_FILTRADO = 12;
	public final int OPEN_PROCESS_INDIVIDUAL = 13;
	public final int OPEN_PROCESS_ADMIN = 14;
	public final int PROCESS_INDIVIDUAL = 15;


	//indicador de tipo de request cargar combos
	private final int LISTADODECORDINADOR = 100;
	private final int TODOSEJECUTIVOS = 101;


	//llenado de tablas
	private final int TODAS_LAS_COMISIONES = 21;
	/**
	 * Each *_Q code is its base code plus 1000, so 21 becomes 1021.
	 */
	private final int TODAS_LAS_COMISIONES_Q = 1021;
	private final int TODAS_LAS_COMISIONES_FILTRADO = 22;
	private final int TODAS_LAS_COMISIONES_FILTRADO_Q = 1022;
	private final int TODAS_LOS_COORDINADORES = 23;
	private final int TODAS_LOS_COORDINADORES_Q = 1023;
	private final int TODAS_LOS_COORDINADORES_SIN_FILTRO = 24;
	private final int TODAS_LOS_COORDINADORES_SIN_FILTRO_Q = 1024;
	private final int TOTAL_COMPLETO = 25;
	private final int TOTAL_COMPLETO_Q = 1025;
	private final int TOP10_TOTAL = 26;
	private final int TOP10_TOTAL_Q = 1026;
	private final int TOP10_GERENTE = 27;
	private final int TOP10_GERENTE_Q = 1027;
	private final int TOP10_DIRECTOR = 28;
	private final int TOP10_DIRECTOR_Q = 1028;
	private final int TODOS_DIRECTOR = 30;
	private final int TODOS_DIRECTOR_Q = 1030;
	private final int TODOS_GERENTE = 32;
	private final int TODOS_GERENTE_Q = 1032;
	private final int TODOS_COORDINADORES = 34;
	private final int TODOS_COORDINADORES_Q = 1034;
	private final int TODOS_COORDINADORES_DETALLE = 36;
	private final int TODOS_COORDINADORES_DETALLE_Q = 1036;

	private final int TODOS_COORDINADORES_DETALLE2 = 360;
	private final int TODOS_DIRECTOR2 = 60;
	private final int TODOS_DIRECTOR2_Q = 1060;
	private final int TODOS_DIRECTOR2T = 61;
	private final int TODOS_DIRECTOR2T_Q = 1061;
	private final int TODOS_GERENTE2 = 62;
	private final int TODOS_GERENTE2_Q = 1062;
	private final int TODOS_GERENTE20 = 64;
	private final int TODOS_GERENTE20_Q = 1064;
	private final int TODOS_GERENTE20T = 65;
	private final int TODOS_GERENTE20T_Q = 1065;

	private final int TODOS_PARTNER = 70;
	private final int PEND_PARTNER = 71;


}
