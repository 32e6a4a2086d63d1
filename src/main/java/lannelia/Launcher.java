/*
 * Sends workflow notifications, as text messages or HTML emails, using templates and recipient
 * lists read from the database through the given Connection. The public senders
 * notificationOperacion, notificationCierre and enviarNotificaciones each read the mail domain,
 * SMTP host and port, and the text-service ACTION and ENDPOINT from Configuracion. Each then loops
 * over template rows whose TIPO column picks the text or email branch. Recipients come from query
 * helpers that return rows as maps keyed by USERNAME and TELEFONO. For workflow steps,
 * datosUsuario and obtenerDatosEnvio fill objects whose fields formarCuerpo substitutes into the
 * email body.
 */
package lannelia;

import db.viewTableObj;

import formula.Configuracion;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.Session;
import javax.naming.NamingException;

import utils.Email;
import utils.ResultadoSelect;
import utils.SQLRunnable;

import workflow.objNotification;
import workflow.objProceso;
import workflow.objUsuario;

/**
 * Holds no state besides the three type-name strings at the end; every query uses only the
 * Connection passed to each call.
 */
public class Launcher {
	
	//Envia las notificaciones asociadas a una operacion
        public void notificationOperacion(String p_funcion,Connection conexion ) throws SQLException, NamingException, IOException {
            // leer configuracion
		Configuracion conf=new Configuracion(conexion);
		// Appended after "@" to each USERNAME to build recipient addresses, so USERNAME "jperez"
		// becomes "jperez@" followed by this value.
		String Dominio=conf.getValor("DOMINIOCORREO");
		String smtpHostServer =conf.getValor("HOST");
		// PORT must hold a decimal integer; otherwise parseInt throws NumberFormatException before
		// any template is read or any message is sent.
		int smtpPort = Integer.parseInt(conf.getValor("PORT"));
                // ACTION and ENDPOINT are only handed on to sendTExt.enviarMensaje, but they are
                // read even when every template turns out to be an email.
                String ACTION= conf.getValor("ACTION");
                String ENDPOINT = conf.getValor("ENDPOINT");
                
		//Metodo para obtener el disparador
		List<Map> disparadores = obtenerDisparador(p_funcion,conexion);
		//Metodo para enviar las notificaciones
		for(int i=0;i<disparadores.size();i++){
			//Metodo para obtener usuarios
			List<Map> usuarios = obtenerUsuariosXRol(p_funcion,conexion);
			//Iniciar contenedores para TO y CC
			ArrayList to   =    new ArrayList();
			// to and cc are recreated for each template row, so addresses never carry over into
			// the next email; cc is passed on empty. The role users just above are re-queried with
			// the same p_funcion on every row.
			ArrayList cc   =    new ArrayList();
			
			
			//Enviar mensaje de texto
			if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.TEXTO)){
                            
                            // One sender instance serves every recipient of this template row.
                            sendTExt Text = new sendTExt();
                                
                            for(int j=0;j<usuarios.size();j++){
                                			
                                // The text body is the template DESCRIPCION, a space, then the
                                // recipient's own USERNAME; placeholders such as {01} are left as
                                // written.
                                String cuerpo=disparadores.get(i).get("DESCRIPCION").toString()+" "+usuarios.get(j).get("USERNAME").toString();
                                
				// TELEFONO must be present: a null value makes toString throw
				// NullPointerException, which ends the loop and skips the remaining recipients and
				// templates.
				Text.enviarMensaje(usuarios.get(j).get("TELEFONO").toString(), cuerpo, ENDPOINT,ACTION);
                            }
			 
			//Enviar mensajes por correo electronico


			}else if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.EMAIL)){
				
				// All role users go into one To list, so one email per template row reaches
				// everyone rather than one email per user.
				for(int j=0;j<usuarios.size();j++){

					String emailID  =usuarios.get(j).get("USERNAME").toString() + "@" + Dominio;
					to.add(emailID);

				}

				// Subject and body are used exactly as stored in the template, without
				// formarCuerpo substitution.
				String cuerpo	=disparadores.get(i).get("DESCRIPCION").toString();
				String Asunto	=disparadores.get(i).get("ASUNTO").toString();

	            // System.getProperties is the JVM-wide property set, so these two puts change it
	            // for the whole process; the port is stored as an Integer object.
	            Properties props = System.getProperties();
	      	    props.put("mail.smtp.host", smtpHostServer);
	      	    props.put("mail.smtp.port", smtpPort);

	            Session session1 = Session.getInstance(props, null);
	            // Host and port are also passed directly to Email.sendEmailHtml, with an empty
	            // string as the fourth argument.
	            Email.sendEmailHtml(cuerpo, to, cc, "", smtpHostServer, smtpPort, Asunto);          
			}
		}
	}
        
	//Envia las notificaciones de autorizacion pendiente a los usuarios indicados
        public void notificationCierre(List<Map> usuarios,Connection conexion ) throws SQLException, NamingException, IOException {
            // leer configuracion
		Configuracion conf=new Configuracion(conexion);
		// Same configuration read and send loop as notificationOperacion, but the caller supplies
		// the recipient rows, which need USERNAME and TELEFONO keys, and templates come from
		// obtenerTemplate rather than from an operation trigger.
		String Dominio=conf.getValor("DOMINIOCORREO");
		String smtpHostServer =conf.getValor("HOST");
		int smtpPort = Integer.parseInt(conf.getValor("PORT"));
                String ACTION= conf.getValor("ACTION");
                String ENDPOINT = conf.getValor("ENDPOINT");
                
		//Metodo para obtener el disparador
		List<Map> disparadores = obtenerTemplate(conexion);
		//Metodo para enviar las notificaciones
		for(int i=0;i<disparadores.size();i++){

			//Iniciar contenedores para TO y CC
			ArrayList to   =    new ArrayList();
			ArrayList cc   =    new ArrayList();
			
			
			//Enviar mensaje de texto
			if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.TEXTO)){
                            sendTExt Text = new sendTExt();
                            // With an empty usuarios list no text message is sent for this
                            // template.
                            for(int j=0;j<usuarios.size();j++){
				String cuerpo=disparadores.get(i).get("DESCRIPCION").toString()+" "+usuarios.get(j).get("USERNAME").toString();
				Text.enviarMensaje(usuarios.get(j).get("TELEFONO").toString(), cuerpo, ENDPOINT,ACTION);
                            }
			 
			//Enviar mensajes por correo electronico


			}else if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.EMAIL)){
				
				// Every supplied user is added to a single To list for the one email of this
				// template row.
				for(int j=0;j<usuarios.size();j++){

					String emailID  =usuarios.get(j).get("USERNAME").toString() + "@" + Dominio;
					to.add(emailID);

				}

				String cuerpo	=disparadores.get(i).get("DESCRIPCION").toString();
				String Asunto	=disparadores.get(i).get("ASUNTO").toString();

	            Properties props = System.getProperties();
	      	    props.put("mail.smtp.host", smtpHostServer);
	      	    props.put("mail.smtp.port", smtpPort);

	            Session session1 = Session.getInstance(props, null);
	            Email.sendEmailHtml(cuerpo, to, cc, "", smtpHostServer, smtpPort, Asunto);          
			}
		}
	}
	/**
	 * Returns active templates of active notifications of an active type whose trigger row has
	 * TIPO 2 and IDPASO equal to the ID of the operation named p_funcion. Each map carries ASUNTO,
	 * DESCRIPCION, ESPRIVADO and TIPO, the notification type name.
	 */
	private List<Map> obtenerDisparador(String p_funcion,Connection conexion) throws SQLException{
            String query="SELECT TM.ASUNTO, TM.DESCRIPCION, N.ESPRIVADO, TN.NOMBRE \"TIPO\"\n" +
                    "FROM TBCP_WF_NOTIFICACION N\n" +
                    "INNER JOIN TBCP_WF_TIPO_NOTIFICACION TN\n" +
                    "ON TN.ID = N.IDTIPONOTIF\n" +
                    "INNER JOIN TBCP_WF_TEMPLATE TM\n" +
                    "ON TM.ID = N.IDTEMPLATE\n" +
                    "WHERE N.ESTADO = 1 \n" +
                    "AND TN.ESTADO = 1\n" +
                    "AND N.ID IN (\n" +
                    "	SELECT IDNOTIFICACION FROM TBCP_WF_DISPARADOR WHERE\n" +
                    "	IDPASO = (SELECT ID FROM TBCP_WF_OPERACION WHERE NOMBRE = ? )\n" +
                    "	AND TIPO = 2\n" +
                    "	)\n" +
                    "AND TM.ESTADO = 1";
            // p_funcion is passed to runQuery together with the text, which holds a single ? for
            // the operation name.
            List<Map> rs=SQLRunnable.runQuery(query, conexion,p_funcion);
            return rs;
	}
	
	/**
	 * Picks the notification rows named AUTORIZACION_PENDIENTE_EMAIL and
	 * AUTORIZACION_PENDIENTE_TEXTO; only the notification's ESTADO is filtered, not the type's or
	 * the template's.
	 */
	private List<Map> obtenerTemplate(Connection conexion) throws SQLException{
		String query="SELECT TP.NOMBRE TIPO, TM.ASUNTO, TM.DESCRIPCION\n" +
                    "FROM TBCP_WF_NOTIFICACION WW\n" +
                    "INNER JOIN TBCP_WF_TIPO_NOTIFICACION TP\n" +
                    "ON TP.ID = WW.IDTIPONOTIF\n" +
                    "INNER JOIN TBCP_WF_TEMPLATE TM\n" +
                    "ON TM.ID = WW.IDTEMPLATE\n" +
                    "WHERE WW.NOMBRE IN ('AUTORIZACION_PENDIENTE_EMAIL','AUTORIZACION_PENDIENTE_TEXTO')\n" +
                    "AND WW.ESTADO = 1";
            //Obtener datos para envio de los mensajes
            List<Map> rs=SQLRunnable.runQuery(query, conexion);
            return rs;
    }
	
	
	/**
	 * Same columns and state filters as obtenerDisparador, but the step is the workflow's
	 * IDPASOACTUAL and the trigger TIPO is 1. In this class, trigger TIPO 1 is read for workflow
	 * steps and 2 for named operations.
	 */
	private List<Map> obtenerDisparadorPaso(int p_workflow,Connection conexion) throws SQLException{
		String query="SELECT TM.ASUNTO, TM.DESCRIPCION, N.ESPRIVADO, TN.NOMBRE \"TIPO\"\n" +
                    "FROM TBCP_WF_NOTIFICACION N\n" +
                    "INNER JOIN TBCP_WF_TIPO_NOTIFICACION TN\n" +
                    "ON TN.ID = N.IDTIPONOTIF\n" +
                    "INNER JOIN TBCP_WF_TEMPLATE TM\n" +
                    "ON TM.ID = N.IDTEMPLATE\n" +
                    "WHERE N.ESTADO = 1 \n" +
                    "AND TN.ESTADO = 1\n" +
                    "AND N.ID IN (\n" +
                    "	SELECT IDNOTIFICACION FROM TBCP_WF_DISPARADOR WHERE\n" +
                    "	IDPASO = (SELECT WS.IDPASOACTUAL FROM TBCP_WF_WORKFLOW WS WHERE ID =  ?)\n" +
                    "	AND TIPO = 1\n" +
                    "	)\n" +
                    "AND TM.ESTADO = 1";
                        
                List<Map> rs=SQLRunnable.runQuery(query, conexion,p_workflow);
                return rs;
	}
	
	/**
	 * Users holding any role tied, through an active TBCP_WF_ROL_OPERACION row, to the active
	 * operation named p_funcion. The role test sits in the join condition, which with inner joins
	 * filters the same as a WHERE. DISTINCT merges a user who holds several matching roles.
	 */
	private List<Map> obtenerUsuariosXRol(String p_funcion,Connection conexion) throws SQLException{

            String query="SELECT DISTINCT U.USERNAME, UE.TELEFONO FROM TBCP_USUARIO U\n" +
                "INNER JOIN TBCP_USUARIO_ROL UR\n" +
                "ON U.ID = UR.IDUSUARIO\n" +
                "INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                "ON U.ID = UE.IDUSUARIO\n" +
                "AND UR.IDROL IN (\n" +
                "	SELECT RO.IDROL FROM TBCP_WF_ROL_OPERACION RO\n" +
                "	INNER JOIN TBCP_WF_OPERACION O\n" +
                "	ON O.ID = RO.IDOPERACION\n" +
                "	WHERE O.ESTADO = 1\n" +
                "	AND RO.ESTADO = 1\n" +
                "	AND O.NOMBRE= ?\n" +
                ")";
		
                List<Map> rs=SQLRunnable.runQuery(query, conexion,p_funcion);
                return rs;
	}
	
        /**
         * Counts roles flagged FILTRADO = 1 among the owner roles of the workflow's current step;
         * enviarNotificaciones only tests whether the count is above zero.
         */
        private int getFiltrado(int p_workflow, Connection con) throws SQLException{
                int result = 0;
            String query="SELECT COUNT(1) \"TOTAL\" FROM TBCP_ROL RR\n " +
                 "               WHERE RR.FILTRADO = 1\n " +
                 "               AND RR.ID IN (\n" +
                 "	                SELECT RO.IDROL FROM TBCP_WF_PROPIETARIO RO\n" +
                 "                     INNER JOIN TBCP_WF_WORKFLOW WS\n" +
                 "                     ON WS.IDPASOACTUAL = RO.IDPASO\n" +
                 "                     WHERE WS.ID = ?\n" +
                 "                )";
               
             List<Map> rs=SQLRunnable.runQuery(query, con,p_workflow);
                        
                         // COUNT yields one row, and its map holds only the TOTAL column, so the
                         // first value is the count whatever the map's ordering. With no rows,
                         // result stays 0.
                         for(int i=0;i<rs.size();i++){
                               result=Integer.parseInt(rs.get(i).values().toArray()[0].toString());
                        }
             return result;
    }
    
    /**
     * Counts owner roles of the current step whose owner row has TIPO 'INDIVIDUAL'; any positive
     * count makes enviarNotificaciones address only the workflow owner.
     */
    private int getFiltradoIndividual(int p_workflow, Connection con) throws SQLException{
                    int result = 0;
            String query="SELECT COUNT(1) \"TOTAL\" FROM TBCP_ROL RR\n " +
                    "               WHERE RR.ID IN (\n" +
                    "	                SELECT RO.IDROL FROM TBCP_WF_PROPIETARIO RO\n" +
                    "                     INNER JOIN TBCP_WF_WORKFLOW WS\n" +
                    "                     ON WS.IDPASOACTUAL = RO.IDPASO\n" +
                    "                     WHERE WS.ID = ?\n" +
                    "                     AND RO.TIPO = 'INDIVIDUAL'\n" +
                    "                )";
                    		
            List<Map> rs=SQLRunnable.runQuery(query, con,p_workflow);
                                
            // Reads the count by position from the one-column row, as in getFiltrado; 0 if nothing
            // came back.
            for(int i=0;i<rs.size();i++){
                result=Integer.parseInt(rs.get(i).values().toArray()[0].toString());
                
                              }
                return result;
    }
	
	
	
	/**
	 * Users holding any owner role of the workflow's current step; used when neither the
	 * INDIVIDUAL nor the FILTRADO count is positive.
	 */
	private List<Map> obtenerUsuariosXRolPaso(int p_workflow,Connection conexion) throws SQLException{
		String query="SELECT DISTINCT U.USERNAME, UE.TELEFONO FROM TBCP_USUARIO U\n" +
                    "INNER JOIN TBCP_USUARIO_ROL UR\n" +
                    "ON U.ID = UR.IDUSUARIO\n" +
                    "INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                    "ON UE.IDUSUARIO = U.ID\n" +
                    "AND UR.IDROL IN (\n" +
                    "	SELECT RO.IDROL FROM TBCP_WF_PROPIETARIO RO\n" +
                    "	INNER JOIN TBCP_WF_WORKFLOW WS\n" +
                    "	ON WS.IDPASOACTUAL = RO.IDPASO\n" +
                    "	WHERE WS.ID = ?\n" +
                    ")";
                
                List<Map> rs=SQLRunnable.runQuery(query, conexion,p_workflow);
                return rs;
	}
        
        /**
         * Follows the workflow owner's IDCOORDINADOR to that coordinator user and returns the
         * coordinator's USERNAME with the coordinator's own TELEFONO from the second extra-data
         * join, UE2.
         */
        private List<Map> obtenerCoordinador(int p_workflow,Connection conexion) throws SQLException{
		String query="SELECT U.USERNAME,UE2.TELEFONO \n" +
                "                FROM TBCP_WF_WORKFLOW W\n" +
                "                INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                "                ON W.IDPROPIETARIO = UE.IDUSUARIO\n" +
                "                INNER JOIN TBCP_USUARIO U\n" +
                "                ON UE.IDCOORDINADOR = U.ID\n" +
                "                INNER JOIN TBCP_USUARIO_EXTRA UE2\n" +
                "                ON U.ID = UE2.IDUSUARIO\n" +
                "                AND W.ID = ?";
                
                List<Map> rs=SQLRunnable.runQuery(query, conexion,p_workflow);
                return rs;
	}
        
        /**
         * Returns the workflow owner, from W.IDPROPIETARIO, with that user's TELEFONO; no role
         * tables are joined.
         */
        private List<Map> obtenerUsuariosXRolIndividual( int p_workflow,Connection conexion) throws SQLException{

		String query="SELECT DISTINCT U.USERNAME, UE.TELEFONO FROM TBCP_USUARIO U\n" +
                    "INNER JOIN TBCP_WF_WORKFLOW W\n" +
                    "ON U.ID = W.IDPROPIETARIO\n" +
                    "INNER JOIN TBCP_USUARIO_EXTRA UE\n" +
                    "ON U.ID =UE.IDUSUARIO\n" +
                    "WHERE W.ID = ?";
                
                List<Map> rs=SQLRunnable.runQuery(query, conexion,p_workflow);
                return rs;
	}
	
	/**
	 * Sends the step triggers of the workflow's current step. For each trigger, recipients are the
	 * owner alone when an INDIVIDUAL owner role exists, else the owner's coordinator when an owner
	 * role is FILTRADO, else every user holding an owner role. Private triggers also add the owner
	 * to the email. Only email bodies pass through formarCuerpo.
	 */
	public void enviarNotificaciones(int p_workflow,Connection conexion) throws SQLException, IOException{
		//Metodo para obtener el disparador
		List<Map> disparadores = obtenerDisparadorPaso(p_workflow,conexion);
		//Metodo para enviar las notificaciones
		if(disparadores.size()>0){
                    //Obtener informacion Adicional
                    objProceso datosProceso=obtenerDatosEnvio(p_workflow,conexion);
                
                    // Reached only when the step has triggers, so configuration, process data and
                    // owner data are loaded once here and shared by every trigger in the loop.
                    Configuracion conf=new Configuracion(conexion);
                    String Dominio=conf.getValor("DOMINIOCORREO");
                    String smtpHostServer =conf.getValor("HOST");
                    String ACTION= conf.getValor("ACTION");
                    String ENDPOINT = conf.getValor("ENDPOINT");
                
                    // PORT must parse as an integer, or NumberFormatException is thrown before any
                    // trigger is sent.
                    int smtpPort = Integer.parseInt(conf.getValor("PORT"));
                
                    // Owner details for placeholders {01} to {05}, read once before the loop.
                    objUsuario objU = datosUsuario(p_workflow, conexion);
                    for(int i=0;i<disparadores.size();i++){
                                //Iniciar contenedores para TO y CC
                                ArrayList to   =    new ArrayList();
                                ArrayList cc   =    new ArrayList();	
                                // Assigned in every branch below, so it is never null when the
                                // send branches use it.
                                List<Map> usuarios=null;
                                //Verificar si se debe de enviar a los demas
                           
                             //Si el paso es individual se envia al propietario del flujo

                            if(getFiltradoIndividual(p_workflow, conexion)>0){

                                    // The INDIVIDUAL check runs first and wins: a step with one
                                    // INDIVIDUAL role and one FILTRADO role yields
                                    // getFiltradoIndividual 1, so only the owner is chosen. Both
                                    // counts are queried again for every trigger.
                                    usuarios = obtenerUsuariosXRolIndividual(p_workflow, conexion);
                            }else if(getFiltrado(p_workflow,conexion )>0){
                                    //Trae solo el coordinador del propietario
                                    usuarios = obtenerCoordinador( p_workflow,conexion);

                            }else{
                                    // Fallback when both counts are 0: every user holding an owner
                                    // role of the current step.
                                    usuarios = obtenerUsuariosXRolPaso(p_workflow,conexion);		
                            }


                            // ESPRIVADO is compared as the text "1"; any other value, including
                            // null-free "0", skips this. The owner is added to to before the type
                            // check, but to is read only by the email branch.
                            if(disparadores.get(i).get("ESPRIVADO").toString().equalsIgnoreCase("1")){
                                    List<Map> usuariosI =obtenerUsuariosXRolIndividual(p_workflow,conexion);
                                    for(int j=0;j<usuariosI.size();j++){
                                            // to is a plain list, so the owner can appear twice
                                            // when usuarios also holds the owner; duplicates are
                                            // not removed.
                                            String emailID  =usuariosI.get(j).get("USERNAME").toString() + "@" + Dominio;
                                            to.add(emailID);
                                    }
                            }
                            //Enviar mensaje de texto
                            if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.TEXTO)){     
                                // One sender instance serves every recipient of this text trigger.
                                sendTExt Text = new sendTExt();
                                for(int j=0;j<usuarios.size();j++){                                       
                                    String cuerpo = disparadores.get(i).get("DESCRIPCION").toString();
                                    //Obtener telefono del usuario
                                    String tel    = usuarios.get(j).get("TELEFONO").toString();
                                    // Text body is DESCRIPCION, a space and the recipient's
                                    // USERNAME, with no placeholder substitution.
                                    Text.enviarMensaje(tel, cuerpo + " "+usuarios.get(j).get("USERNAME").toString(), ENDPOINT,ACTION);
                                }
                               //Enviar mensajes por correo electronico
                            }else if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.EMAIL)){     
                               // Email recipients are appended after any private-owner address
                               // already in to.
                               for(int j=0;j<usuarios.size();j++){     
                                   String emailID  =usuarios.get(j).get("USERNAME").toString() + "@" + Dominio;
                                   to.add(emailID);  
                               }
                               
                               // Sends only when to holds at least one address, from usuarios or
                               // from the private-owner step; with both empty no email is
                               // attempted.
                               if(to.size()>0){
                                    String cuerpo	=disparadores.get(i).get("DESCRIPCION").toString();
                                    //Formar cuerpo del mensaje
                                    cuerpo=formarCuerpo(cuerpo,datosProceso,objU);
                                    // The subject is used as stored; only the body goes through
                                    // formarCuerpo.
                                    String Asunto	=disparadores.get(i).get("ASUNTO").toString();
                                    // Same JVM-wide property changes as in notificationOperacion,
                                    // redone for each email trigger.
                                    Properties props = System.getProperties();
                                    props.put("mail.smtp.host", smtpHostServer);
                                    props.put("mail.smtp.port", smtpPort);

                                    Session session1 = Session.getInstance(props, null);
                                    Email.sendEmailHtml(cuerpo, to, cc, "" , smtpHostServer, smtpPort, Asunto);
                               }
                            //Listado completo: sin implementar
                            }else if(disparadores.get(i).get("TIPO").toString().equalsIgnoreCase(this.LISTADO_COMPLETO)){        
                            }   
                    }
                }
	}
        
        /**
         * Placeholders are replaced in this fixed order with String.replace, which replaces every
         * literal occurrence. Text substituted earlier is scanned by later replacements, so a name
         * containing "{07}" would itself be turned into the step name. A getter returning null
         * is replaced by an empty string. For example, "Hola {01}, paso {07}" with
         * NOMBRE "Ana" and PASO "Revision" gives "Hola Ana, paso Revision".
         */
        public String formarCuerpo(String p_cuerpo,objProceso p_datosProceso,objUsuario p_objU){
            // Both arguments must be non-null; datosUsuario and obtenerDatosEnvio each return a
            // new object, so only their fields can be null.
            p_cuerpo=p_cuerpo.replace("{01}",nvl(p_objU.getNOMBRE()));       //Nombre del usuario
            p_cuerpo=p_cuerpo.replace("{02}",nvl(p_objU.getCODIGO_TP()));    //Codigo de usuario
            p_cuerpo=p_cuerpo.replace("{03}",nvl(p_objU.getSEGMENTO()));     //Segmento
            p_cuerpo=p_cuerpo.replace("{04}",nvl(p_objU.getTELEFONO()));     //Telefono  
            p_cuerpo=p_cuerpo.replace("{05}",nvl(p_objU.getUSERNAME()));     //Username   
            
            // FECHA is the log date as ResultSet.getString returned it, so its text format is the
            // driver's.
            p_cuerpo=p_cuerpo.replace("{06}",nvl(p_datosProceso.getFECHA()))     ;       //Fecha
            p_cuerpo=p_cuerpo.replace("{07}",nvl(p_datosProceso.getPASO()))     ;       //Paso
            p_cuerpo=p_cuerpo.replace("{08}",nvl(p_datosProceso.getPASOANTERIOR()))     ;       //Paso anterior
            p_cuerpo=p_cuerpo.replace("{09}",nvl(p_datosProceso.getPROCESO()))     ;       //Proceso
            p_cuerpo=p_cuerpo.replace("{10}",nvl(p_datosProceso.getRESULTADO()))     ;       //Resultado
            p_cuerpo=p_cuerpo.replace("{11}",nvl(p_datosProceso.getAUTORIZADOR()))     ;       //Autorizador
            p_cuerpo=p_cuerpo.replace("{12}",nvl(p_datosProceso.getCOMENTARIO()))     ;       //Comentario
            
            return p_cuerpo;
        }

        private static String nvl(String s){
            return s == null ? "" : s;
        }
	
	
	public void enviarEmail(int p_notificacion,objProceso datosProceso,ArrayList<objUsuario> datosUsuarios , Connection conexion) throws SQLException{
		
	}
	
	public void enviarTexto(int p_notificacion,objProceso datosProceso,ArrayList<objUsuario> datosUsuarios , Connection conexion){
		
	}
	
	/**
	 * Fills one objUsuario with the workflow owner's extra data. p_workflow is placed with %d, so
	 * only an integer reaches the SQL text. With several rows, each overwrites the fields and the
	 * last wins; with none, no setter is called on the returned object.
	 */
	public objUsuario datosUsuario(int p_workflow,Connection conexion) throws SQLException{
            String   query =   String.format("SELECT DISTINCT E.CODIGO_TP, E.NOMBRE, E.SEGMENTO, U.USERNAME, E.TELEFONO\n" +
                "FROM  TBCP_USUARIO U\n" +
                "INNER JOIN TBCP_USUARIO_EXTRA E\n" +
                "ON U.ID = E.IDUSUARIO\n" +
                "WHERE U.ID IN (\n" +
                "	SELECT W.IDPROPIETARIO FROM TBCP_WF_WORKFLOW W\n" +
                "	WHERE W.ID = %d\n" +
                ")",p_workflow);
                                  
		viewTableObj     objVT =   new viewTableObj();                               
		ResultadoSelect  resultTable; 
		// viewTableObjSet is given the finished SQL; the ResultSet it yields may be null, which is
		// checked before reading.
		resultTable=objVT.viewTableObjSet(conexion, query);
		ResultSet rs_resultado= resultTable.getRs();
                objUsuario objU = new objUsuario();
		if (rs_resultado != null ) {
                    try {
                        while(rs_resultado.next())
                        {
                            objU.setCODIGO_TP(rs_resultado.getString("CODIGO_TP"));
                            objU.setNOMBRE(rs_resultado.getString("NOMBRE"));
                            objU.setSEGMENTO(rs_resultado.getString("SEGMENTO"));
                            objU.setTELEFONO(rs_resultado.getString("TELEFONO"));
                            objU.setUSERNAME(rs_resultado.getString("USERNAME"));
                        }
                    } catch (SQLException ex) {
                        // Read errors are logged and swallowed, so the caller gets whatever fields
                        // were set before the failure.
                        Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                return objU;
	}
	
	/**
	 * Gathers the values for placeholders {06} to {12} from the workflow's log rows for its
	 * previous step, joined to the process, current and previous step names, the state name and
	 * the author's extra row. With several such log rows, the last one read wins; without ORDER
	 * BY, which row that is depends on the database.
	 */
	public objProceso obtenerDatosEnvio(int p_workflow,Connection conexion) throws SQLException {
    
        String query=String.format("SELECT P.NOMBRE \"PROCESO\", PA.NOMBRE \"PASO\", PA2.NOMBRE \"PASOANTERIOR\",\n" +
            "ES.NOMBRE \"RESULTADO\", UE2.NOMBRE \"AUTORIZADOR\", WL.FECHA, WL.COMENTARIO, UE2.IDUSUARIO, W.PERIODO\n" +
            "FROM TBCP_WF_WORKFLOW W\n" +
            "INNER JOIN TBCP_WF_PROCESO P\n" +
            "ON P.ID = W.IDPROCESO\n" +
            "INNER JOIN TBCP_WF_WORKFLOW_LOG WL\n" +
            "ON WL.IDWORKFLOW = W.ID\n" +
            "INNER JOIN TBCP_WF_PASO PA\n" +
            "ON PA.ID = W.IDPASOACTUAL\n" +
            "INNER JOIN TBCP_WF_PASO PA2\n" +
            "ON PA2.ID = W.IDPASOANTERIOR\n" +
            "INNER JOIN TBCP_WF_ESTADO ES\n" +
            "ON ES.ID = WL.IDESTADO\n" +
            "INNER JOIN TBCP_USUARIO_EXTRA UE2\n" +
            "ON UE2.IDUSUARIO=WL.IDUSUARIO\n" +
            "WHERE WL.IDPASO = W.IDPASOANTERIOR\n" +
            "AND W.ID = %d",p_workflow);
		
   	    viewTableObj     objVT =   new viewTableObj();                               
	    ResultadoSelect  resultTable; 
	    resultTable=objVT.viewTableObjSet(conexion, query);
            objProceso opProc = new objProceso();
	    ResultSet rs_resultado= resultTable.getRs();		
            if (rs_resultado != null ) {
                try {
                    while(rs_resultado.next())
                    {
                        // Every inner join must match, or no row is returned and the object keeps
                        // no set fields.
                        opProc.setRESULTADO(rs_resultado.getString("RESULTADO"));
                        opProc.setAUTORIZADOR(rs_resultado.getString("AUTORIZADOR"));
                        opProc.setCOMENTARIO(rs_resultado.getString("COMENTARIO"));
                        opProc.setFECHA(rs_resultado.getString("FECHA"));
                        opProc.setPASO(rs_resultado.getString("PASO"));
                        opProc.setPASOANTERIOR(rs_resultado.getString("PASOANTERIOR"));
                        opProc.setPROCESO(rs_resultado.getString("PROCESO"));
                        // PERIODO and IDUSUARIO are parsed from text; a null value makes parseInt
                        // throw NumberFormatException, which the SQLException catch below does not
                        // handle.
                        opProc.setPERIODO(Integer.parseInt(rs_resultado.getString("PERIODO")));
                        opProc.setID_AUTORIZADOR(Integer.parseInt(rs_resultado.getString("IDUSUARIO")));
                    }
                } catch (SQLException ex) {
                    // SQL errors while reading are logged and swallowed; fields set before the
                    // failure remain.
                    Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
                }
            }            
            return opProc;
	}
	
	public ResultSet getWorkflowData(int p_workflow, Connection conexion) throws SQLException{	
            ArrayList<objNotification> reults=new ArrayList();
            String   query =   String.format("",p_workflow);
            viewTableObj     objVT =   new viewTableObj();                               
                        ResultadoSelect  resultTable; 
                        resultTable=objVT.viewTableObjSet(conexion, query);

                        ResultSet resultSet = resultTable.getRs();
                        return resultSet;
	}
	
	
	/**
	 * Lists the trigger rows attached to the workflow's current step as objNotification values of
	 * name, notification id and private flag, with no filter on trigger TIPO or on any ESTADO
	 * column.
	 */
	public ArrayList<objNotification> getLaunchers(int p_workflow, Connection conexion) throws SQLException {
	    ArrayList<objNotification> launchers = new ArrayList();
	    String   query =   String.format("SELECT D.IDNOTIFICACION, T.NOMBRE, N.ESPRIVADO \n" +
		"FROM TBCP_WF_DISPARADOR D \n" +
		"INNER JOIN TBCP_WF_NOTIFICACION N \n" +
		"ON N.ID = D.IDNOTIFICACION\n" +
		"INNER JOIN TBCP_WF_TIPO_NOTIFICACION T\n" +
		"ON T.ID = N.TIPONITIFIC\n" +
		"INNER JOIN TBCP_WF_WORKFLOW W\n" +
		"ON W.IDPASOACTUAL =D.IDPASO\n" +
		"WHERE W.ID = %d ",p_workflow);
			
	   viewTableObj     objVT =   new viewTableObj();                               
	    ResultadoSelect  resultTable; 
	    resultTable=objVT.viewTableObjSet(conexion, query);
	    ResultSet rs_resultado= resultTable.getRs();
            if (rs_resultado != null ) {
                try {
                    while(rs_resultado.next())
                        {

                            // getInt returns 0 for SQL NULL, so a missing ESPRIVADO reads as not
                            // private.
                            int r_notificacion=rs_resultado.getInt("IDNOTIFICACION");
                            String r_name=rs_resultado.getString("NOMBRE");
                            int r_esprivado=rs_resultado.getInt("ESPRIVADO");
                            objNotification obn=new objNotification(r_name,r_notificacion,r_esprivado);

                            launchers.add(obn);

                        }
                } catch (SQLException ex) {
                    // SQL errors are logged and swallowed; launchers read before the error are
                    // still returned.
                    Logger.getLogger(Launcher.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            
                return launchers;
	}
	
    /**
     * Compared case-insensitively with each template's TIPO, the notification type name, so
     * "email" also matches; a type matching none of the three constants is skipped without error.
     */
    private	String	    EMAIL 				= "EMAIL";
    private	String	    TEXTO 				= "TEXTO";
    private	String      LISTADO_COMPLETO	= "LISTADO_COMPLETO";
}
