package lannelia;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import utils.SQLRunnable;

import workflow.objProceso;

/**
 * Moves a workflow along its accept or reject path and records each move in TBCP_WF_WORKFLOW_LOG.
 */
public class manejoWorkflow {
	
	
	/**
     * Metodo que mueve el workflow al paso siguiente segun sea aceptado o rechazado y registra el cambio en el log
     * @param p_workflow  Parametro con el id de workflow.
     * @param tipo ACEPTADO O RECHAZADO
     * @param conexion 
     * @throws SQLException 
     * @throws IOException 
     */
	
	public void cambioDePaso(int p_workflow, String tipo, Connection conexion, int p_usuario, String comentario) throws SQLException, IOException{
		objProceso PASO = null;
		int tipoDePasoNuevo = 0;
		// tipo is trimmed and matched ignoring case; a null tipo throws, and any other value
		// leaves the workflow untouched.
		if(tipo.trim().equalsIgnoreCase(ACEPTADO)){
			PASO = obtenerPasoAceptar(p_workflow,conexion);
			// PASO is never null here, so the getPASO() test is what detects a query that matched
			// no row.
			if(PASO!=null && !PASO.getPASO().isEmpty()){
				// The step being left goes to IDPASOANTERIOR and the target step to IDPASOACTUAL;
				// the state is reset to INICIADO.
				actualizarWorkflow(Integer.parseInt(PASO.getPASO()), Integer.parseInt(PASO.getACEPTACION()), conexion, p_workflow);
				// The log row holds the step that was left, not the new one.
				insertarLog1(p_workflow,p_usuario,Integer.parseInt(PASO.getPASO()),comentario, conexion);
				//Se obtiene el tipo de paso del paso nuevo
				tipoDePasoNuevo = PASO.getTIPODEPASOSIGUIENTE();
			}
		}else if(tipo.trim().equalsIgnoreCase(RECHAZADO)){
			PASO = obtenerPasoRechazar(p_workflow, conexion);
			if(PASO!=null && !PASO.getPASO().isEmpty()){
				actualizarWorkflow(Integer.parseInt(PASO.getPASO()), Integer.parseInt(PASO.getRECHAZO()), conexion, p_workflow);
				insertarLog2(p_workflow,p_usuario,Integer.parseInt(PASO.getPASO()),comentario, conexion);
				//Se obtiene el tipo de paso del paso nuevo
				tipoDePasoNuevo = PASO.getTIPODEPASOSIGUIENTE();
			}
		}
		//Si el paso es de tipo Finalizado se actualiza el estado del workflow a Finalizado
		if(tipoDePasoNuevo==FINALIZADO){
			// This has to run after actualizarWorkflow, which has just set the state to INICIADO;
			// otherwise FINALIZADO would be overwritten.
			actualizarEstadoWorkflow(conexion, p_workflow);
		}
		
	}
	
	/**
     * Metodo que obtiene el paso actual y el de siguiente en caso el sea un paso activo
     * @param p_workflow  Parametro con el id de workflow.
     * @param conexion 
     * @throws SQLException 
     */
	
	
	public objProceso obtenerPasoAceptar(int p_workflow, Connection conexion) throws SQLException{
		
		// A row comes back only while the workflow is INICIADO or ACTIVO and the target step has
		// ESTADO = 1.
		String query=" SELECT PA.PASOACEPTACION, W.IDPASOACTUAL, PA2.TIPODEPASO\n" +
					 "                FROM TBCP_WF_WORKFLOW W\n" +
					 "                INNER JOIN TBCP_WF_PASO PA\n" +
					 "                ON PA.ID = W.IDPASOACTUAL\n" +
					 "                INNER JOIN TBCP_WF_PASO PA2\n" +
					 "                ON PA2.ID = PA.PASOACEPTACION\n" +
					 "                WHERE W.ESTADO IN (SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE IN ('INICIADO','ACTIVO'))\n" +
					 "                AND PA2.ESTADO = 1\n" +
					 "                AND W.ID = ?";
		objProceso opProc = new objProceso();	
		List<Map> rs =SQLRunnable.runQuery(query,conexion,p_workflow);
		// If several rows match, the values of the last one win.
		for (int i=0; i<rs.size();i++){	
			opProc.setPASO(rs.get(i).get("IDPASOACTUAL").toString());
			opProc.setACEPTACION(rs.get(i).get("PASOACEPTACION").toString());
			opProc.setTIPODEPASOSIGUIENTE(Integer.parseInt(rs.get(i).get("TIPODEPASO").toString()));
        }
		
		// Returned even when no row matched, with nothing set on it.
		return opProc;
	}
	
	/**
     * Metodo que obtiene el paso actual y el de siguiente en caso el sea un paso activo
     * @param p_workflow  Parametro con el id de workflow.
     * @param conexion 
     * @throws SQLException 
     */
	
	
	public objProceso obtenerPasoRechazar(int p_workflow, Connection conexion) throws SQLException{
		
		String query=" SELECT PA.PASORECHAZO, W.IDPASOACTUAL, PA2.TIPODEPASO\n" +
					 "                FROM TBCP_WF_WORKFLOW W\n" +
					 "                INNER JOIN TBCP_WF_PASO PA\n" +
					 "                ON PA.ID = W.IDPASOACTUAL\n" +
					 "                INNER JOIN TBCP_WF_PASO PA2\n" +
					 "                ON PA2.ID = PA.PASORECHAZO\n" +
					 "                WHERE W.ESTADO IN (SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE IN ('INICIADO','ACTIVO'))\n" +
					 "                AND PA2.ESTADO = 1\n" +
					 "                AND W.ID = ?";
		objProceso opProc = new objProceso();	
		List<Map> rs =SQLRunnable.runQuery(query,conexion,p_workflow);
		for (int i=0; i<rs.size();i++){	
			opProc.setPASO(rs.get(i).get("IDPASOACTUAL").toString());
			opProc.setRECHAZO(rs.get(i).get("PASORECHAZO").toString());
			opProc.setTIPODEPASOSIGUIENTE(Integer.parseInt(rs.get(i).get("TIPODEPASO").toString()));
        }
		
		return opProc;
	}
	
	private void insertarLog1(int p_workflow, int p_usuario, int p_paso, String p_comentario, Connection conexion) throws SQLException{
		String query = "INSERT INTO COMISIONGT.TBCP_WF_WORKFLOW_LOG\n" +
					"(IDWORKFLOW, IDUSUARIO, IDPASO, FECHA, COMENTARIO, IDESTADO)\n" +
					"VALUES( ?, ?, ?, SYSDATE, ?, \n" +
					"(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'ACEPTADO'))";
		SQLRunnable.runQuery(query,conexion,p_workflow,p_usuario,p_paso,p_comentario);
	}
	
	private void insertarLog2(int p_workflow, int p_usuario, int p_paso, String p_comentario, Connection conexion) throws SQLException{
		String query = "INSERT INTO COMISIONGT.TBCP_WF_WORKFLOW_LOG\n" +
					"(IDWORKFLOW, IDUSUARIO, IDPASO, FECHA, COMENTARIO, IDESTADO)\n" +
					"VALUES( ?, ?, ?, SYSDATE, ?, \n" +
					"(SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'RECHAZADO'))";
		SQLRunnable.runQuery(query,conexion,p_workflow,p_usuario,p_paso,p_comentario);
	}
	
	/**
	 * The bind order differs from the parameter order: pasoActual is written to IDPASOACTUAL and
	 * p_pasoAnterior to IDPASOANTERIOR.
	 */
	private void actualizarWorkflow(int p_pasoAnterior,int pasoActual, Connection conexion, int p_workflow) throws SQLException{
		String query = "UPDATE TBCP_WF_WORKFLOW\n" +
					"SET IDPASOACTUAL = ?,\n" +
					"IDPASOANTERIOR = ?,\n" +
					"ESTADO = (SELECT ID FROM TBCP_WF_ESTADO  WHERE NOMBRE = 'INICIADO')\n" +
					"WHERE ID = ?";
		SQLRunnable.runQuery(query,conexion,pasoActual,p_pasoAnterior,p_workflow);
	}
	
	private void actualizarEstadoWorkflow(Connection conexion, int p_workflow) throws SQLException{
		String query = "UPDATE TBCP_WF_WORKFLOW\n" +
					"SET ESTADO = (SELECT ID FROM TBCP_WF_ESTADO WHERE NOMBRE='FINALIZADO')\n" +
					"WHERE ID = ?";
		SQLRunnable.runQuery(query,conexion,p_workflow);
	}
	
	public String ACEPTADO = "ACEPTADO";
	public String RECHAZADO = "RECHAZADO";
	public int FINALIZADO = 3;
	
}
