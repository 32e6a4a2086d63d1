/*
 * Exposes a JSON-over-POST HTTP resource under /apiWF that reads a raw request body, pulls out a
 * session token and a few other fields, and forwards them to a new GetData helper. Most handlers
 * open a fresh conn per request, pass conn.getConn() into GetData, close it with ConnectionClose,
 * and return the result object's string form flattened to one line. The report and listing
 * handlers differ mainly in the numeric operation code they pass to GetData.getOperations. That
 * code comes from a fixed default that is shifted by the "mon" field, a "filtrado" field or an
 * admin check, together with grouping and user-report strings. The workflow handlers pass a fixed
 * status word instead. Instance fields hold no per-request data, so each call depends only on its
 * own body and connection.
 */
package api;

import com.google.gson.Gson;

import db.conn;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import javax.ws.rs.Consumes;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import org.json.JSONObject;

import workflow.GetData;
import workflow.accept;
import workflow.objCalcs;
import workflow.objDetailProcess;
import workflow.objOperations;
import workflow.objPeriods;
import workflow.rejectList;

/**
 * JAX-RS root resource: each public method is a POST endpoint that takes the whole JSON body as a
 * String and parses it with org.json rather than binding it to a class. JSONObject.getString and
 * getInt throw JSONException when a key is absent, and Integer.parseInt throws
 * NumberFormatException on text such as "7a". Either one aborts the request before GetData is
 * called.
 */
@Path("/apiWF")
public class ApiWFREST{
  
    @Context
    private Gson gson = new Gson();
    
    /**
     * Constant passed as the same argument to most GetData calls (periods, accept, calcs, reject,
     * operations, details, process detail). getReject2, saveReject and isAdmin do not receive it.
     */
    private String r_visor = "visor";
    
    /**
     * Lists periods for one year. It reads "token" (not "token2" as most other endpoints do) and
     * takes "year" through getInt. It is the one handler that opens no conn and passes no
     * connection to GetData.
     */
    @POST
    @Path("/getPeriods")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getPeriod(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        int p_year = requestedJSON.getInt("year");
        
        GetData g_peridos = new GetData();
        objPeriods response = g_peridos.getPeriods(p_token, p_year, r_visor);
        // Writes the unflattened result to standard output before the response is built, so server
        // logs show the text with its original line breaks.
        System.out.println(response.toString());
        // Every handler strips layout characters from the body: each "\n", "\r" and "\t" becomes
        // one space. For example "{\n\t\"a\":1}" becomes "{  \"a\":1}", so the returned payload
        // always sits on a single line.
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).
                build();
    }
    
    /**
     * Accepts a whole period for one currency selector. It reads "token2", "period" and "mon" as
     * strings, converts the last two to ints, and returns the accept object produced by
     * GetData.accept.
     */
    @POST
    @Path("/accept")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response accept(
            String jsonRequest
    ) 
            throws SQLException, IOException{
        
        // The connection is created before the try block, so the finally clause closes it even
        // when JSON parsing or Integer.parseInt fails inside the try.
        conn conexion = new conn();
        try {
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        int p_moneda = Integer.parseInt(requestedJSON.getString("mon"));
        
        GetData g_peridos = new GetData();
        accept response = g_peridos.accept(p_token, p_period, r_visor, p_moneda, conexion.getConn());
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }
    
    /**
     * Accepts one workflow item with a comment. The "data" field travels as the comment text and
     * "workflow" as the item id, and the status word "ACEPTADO" is passed on. refuseDetail calls
     * the same GetData method with "RECHAZADO", so the two endpoints differ only in that string.
     */
    @POST
    @Path("/acceptDetail")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response acceptDetail(
            String jsonRequest
    )
            throws SQLException, IOException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        String p_comment = requestedJSON.getString("data");
        int p_workflow = Integer.parseInt(requestedJSON.getString("workflow"));
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        // Status word handed to GetData.acceptDetail. Changing it here changes the stored or
        // compared status for accepts only, because refuseDetail builds its own value.
        String tipo = "ACEPTADO";
        accept response = g_peridos.acceptDetail(p_token, p_period, r_visor, p_comment, p_workflow, tipo, conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    } 
    
    /**
     * Bulk variant of acceptDetail. It reads the same four fields (token2, period, data, workflow)
     * and calls GetData.acceptTodos with "ACEPTADO".
     */
    @POST
    @Path("/acceptTodos")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response acceptTodos(
            String jsonRequest
    )
            throws SQLException, IOException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        String p_comment = requestedJSON.getString("data");
        int p_workflow = Integer.parseInt(requestedJSON.getString("workflow"));
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        String tipo = "ACEPTADO";
        accept response = g_peridos.acceptTodos(p_token, p_period, r_visor, p_comment, p_workflow, tipo, conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Reopening variant with the same inputs as acceptDetail. It calls GetData.acceptReapertura,
     * and the status passed is still "ACEPTADO", not a separate reopen word.
     */
    @POST
    @Path("/acceptReapertura")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response acceptReapertura(
            String jsonRequest
    )
            throws SQLException, IOException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        String p_comment = requestedJSON.getString("data");
        int p_workflow = Integer.parseInt(requestedJSON.getString("workflow"));
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        String tipo = "ACEPTADO";
        accept response = g_peridos.acceptReapertura(p_token, p_period, r_visor, p_comment, p_workflow, tipo, conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Rejects one workflow item. It parses exactly the fields acceptDetail parses and calls
     * GetData.acceptDetail, but with tipo "RECHAZADO".
     */
    @POST
    @Path("/refuseDetail")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response refuseDetail(
            String jsonRequest
    )
            throws SQLException, IOException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        String p_comment = requestedJSON.getString("data");
        int p_workflow = Integer.parseInt(requestedJSON.getString("workflow"));
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        String tipo = "RECHAZADO";
        accept response = g_peridos.acceptDetail(p_token, p_period, r_visor, p_comment, p_workflow, tipo, conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Returns the calculation object for a period and currency selector. "period" and "mon" must
     * be numeric strings, because both go through Integer.parseInt before the connection is
     * opened.
     */
    @POST
    @Path("/getcalcs")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getCalcs(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        int p_moneda = Integer.parseInt(requestedJSON.getString("mon"));
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        objCalcs response = g_peridos.getCalcs(p_token, p_period, r_visor, p_moneda, conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Fetches a rejection list for a single line of an operation. "linea", "opId", "period" and
     * "mon" are all parsed from strings to ints before any connection exists.
     */
    @POST
    @Path("/reject")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response reject(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_linea = Integer.parseInt(requestedJSON.getString("linea"));
        int p_opId = Integer.parseInt(requestedJSON.getString("opId"));
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        int p_moneda = Integer.parseInt(requestedJSON.getString("mon"));
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        // GetData.getReject takes the connection before the two ids, and opId before linea. A
        // reordered call would still compile, because both ids are ints.
        rejectList response = g_peridos.getReject(p_token, p_period, r_visor, p_moneda, conexion.getConn(), p_opId,
                p_linea);
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Needs only "token2". It returns GetData.getReject2 for that token, with no period, currency
     * or role argument.
     */
    @POST
    @Path("/showSecond")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response showSecond(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        rejectList response = g_peridos.getReject2(p_token, conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Stores one rejection claim built from the request fields: annex, phone, client code, client
     * name, claim text and operation.
     */
    @POST
    @Path("/data_reject")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response data_reject(
            String jsonRequest
    ) 
            throws SQLException, IOException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        int p_period = Integer.parseInt(requestedJSON.getString("period"));
        
        String p_annexNumber = requestedJSON.getString("annexNumber");
        String p_phoneNumber = requestedJSON.getString("phoneNumber");
        String p_clientCode = requestedJSON.getString("clientCode");
        String p_clientName = requestedJSON.getString("clientName");
        String p_claim = requestedJSON.getString("claim");
        // Unlike its sibling fields, "operation" is read with getInt rather than getString, so
        // this field is taken as a number, while "period" is parsed from a string.
        int p_operation = requestedJSON.getInt("operation");
        
        conn conexion = new conn();
        
        GetData g_peridos = new GetData();
        g_peridos.saveReject(p_token, p_period, p_annexNumber, p_phoneNumber,
                p_clientCode, p_clientName, p_claim, p_operation,
                conexion.getConn());
        conexion.ConnectionClose();
        // The body is the fixed text "ok". Nothing returned by saveReject is used, so callers
        // cannot tell from the body what was saved.
        return Response.ok("ok").build();
    }
    
    /**
     * Generic operation lookup. "operation" becomes the operation code, and "period" and "mon" are
     * passed through unparsed as strings.
     */
    @POST
    @Path("/getOperations")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getOperations(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        String p_period = requestedJSON.getString("period");
        String p_mon = requestedJSON.getString("mon");
        
        conn conexion = new conn();
        try {
        
        int p_id = Integer.parseInt(requestedJSON.getString("operation"));
        
        GetData g_peridos = new GetData();
        // Leading argument 1 selects the call mode that getOperations2 also uses. The two trailing
        // empty strings fill the grouping and user-report slots that the listing endpoints set.
        objOperations response = g_peridos.getOperations(1, p_token, p_period, p_id, r_visor,
                conexion.getConn(), p_mon, "", "");
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }
    
    /**
     * Same as getOperations, except that the requested code is moved into a higher range before
     * the lookup.
     */
    @POST
    @Path("/getOperations2")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getOperations2(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        String p_period = requestedJSON.getString("period");
        String p_mon = requestedJSON.getString("mon");
        
        conn conexion = new conn();
        try {
        
        int p_id = Integer.parseInt(requestedJSON.getString("operation"));
        
        // The requested code is offset by 2000, and one case is then redirected. Input "3" becomes
        // 2003, and with "mon" equal to "1" it becomes 2103. Input "3" with "mon" "2" stays 2003,
        // and input "5" becomes 2005 whatever "mon" is.
        p_id+= 2000;
        if (p_id==2003 && p_mon.equalsIgnoreCase("1"))
            p_id = 2103;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(1, p_token, p_period, p_id, r_visor,
                conexion.getConn(), p_mon, "", "");
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }
    
    
    /**
     * Main listing. It reads "token" and "period", and the "mon" field is not read at all. The
     * code sent is 100 for ordinary users and 101 when GetData.isAdmin is true, with call mode 0.
     */
    @POST
    @Path("/getListado")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListado(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_period = requestedJSON.getString("period");
        
        conn conexion = new conn();
        
        try {
        Connection conn = conexion.getConn();
        
        // Currency selector fixed to "2" for this listing, whatever the client sends.
        String p_mon = "2";
        
        int p_id = 100;
        
        GetData g_peridos = new GetData();
        
        // The admin check and the listing share one connection, so the check runs first on the
        // same session. It is done inside the try so the finally clause still closes the
        // connection if it throws.
        if (g_peridos.isAdmin(p_token, conn))
            p_id = 101;
        
        objOperations response = g_peridos.getOperations(0, p_token, p_period, p_id, r_visor, conn,
                p_mon, "", "");
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }  
    
    /**
     * Returns the detail rows for one client line of an operation. Only the getOperations() part
     * of the result is serialized, not the whole objOperations object.
     */
    @POST
    @Path("/getDetails")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getDetails(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token2");
        String p_period = requestedJSON.getString("period");
        String p_client = requestedJSON.getString("clientId");
        
        int p_id = Integer.parseInt(requestedJSON.getString("operation"));
        int p_mon = Integer.parseInt(requestedJSON.getString("mon"));
        
        
        conn conexion = new conn();
        try {
        
        // Client labels override the requested code; the match ignores case and surrounding
        // spaces. For example " bono " gives 102, "BONO COORDINADOR" gives 104, and "Bono por
        // resultados" gives 103. Any other client keeps the "operation" value.
        if (p_client.trim().equalsIgnoreCase("Bono"))
            p_id = 102;
        else if (p_client.trim().equalsIgnoreCase("Bono coordinador"))
            p_id = 104;
        else if (p_client.trim().equalsIgnoreCase("Bono por resultados"))
            p_id = 103;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getDetails(p_token, p_period, p_id, r_visor,p_client,
                conexion.getConn(), p_mon);
        return Response.ok(response.getOperations().toString().replace("\n"," ").replace("\r"," ")
                .replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }
    
    /**
     * Lists process data using fixed code 11 in call mode 100. It sends an empty period and
     * serializes the result with toStringTable rather than toString.
     */
    @POST
    @Path("/open_process")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response open_process(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        // No period is taken from the request. The empty string tells getOperations that this call
        // is not tied to one period.
        String p_period = "";
        conn conexion = new conn();
        try {
        
        String p_mon = requestedJSON.getString("mon");
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, 11, r_visor,
                conexion.getConn(), p_mon, "", "");
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }
    
    /**
     * Lists a single process for a month and year given as text. The admin check picks between
     * codes 13 and 14.
     */
    @POST
    @Path("/open_process_individual")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response open_process_individual(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_month = requestedJSON.getString("monthP");
        String p_year = requestedJSON.getString("yearP");
        String p_mon = requestedJSON.getString("mon");
        
        // Spanish month names, matched ignoring case, map to "01" through "12". Any other text,
        // such as "March" or "Ene", leaves the default "00".
        String periodPart2 = "00";
        if (p_month.equalsIgnoreCase("ENERO"))
            periodPart2 = "01";
        else if (p_month.equalsIgnoreCase("FEBRERO"))
            periodPart2 = "02";
        else if (p_month.equalsIgnoreCase("MARZO"))
            periodPart2 = "03";
        else if (p_month.equalsIgnoreCase("ABRIL"))
            periodPart2 = "04";
        else if (p_month.equalsIgnoreCase("MAYO"))
            periodPart2 = "05";
        else if (p_month.equalsIgnoreCase("JUNIO"))
            periodPart2 = "06";
        else if (p_month.equalsIgnoreCase("JULIO"))
            periodPart2 = "07";
        else if (p_month.equalsIgnoreCase("AGOSTO"))
            periodPart2 = "08";
        else if (p_month.equalsIgnoreCase("SEPTIEMBRE"))
            periodPart2 = "09";
        else if (p_month.equalsIgnoreCase("OCTUBRE"))
            periodPart2 = "10";
        else if (p_month.equalsIgnoreCase("NOVIEMBRE"))
            periodPart2 = "11";
        else if (p_month.equalsIgnoreCase("DICIEMBRE"))
            periodPart2 = "12";
        
        // The period key is the year text followed by the two-digit month. For example yearP "N"
        // with "MARZO" becomes "N03", with no check that the year is numeric.
        String p_period = p_year+""+periodPart2;
        
        conn conexion = new conn();
        
        Connection conn = conexion.getConn();
        
        int p_id = 13;
        
        GetData g_peridos = new GetData();
        
        // Admins receive code 14 instead of 13. This second lookup uses the connection obtained
        // above, while the later getOperations call asks conexion for its connection again.
        if (g_peridos.isAdmin(p_token, conn))
            p_id = 14;
        
        objOperations response = g_peridos.getOperations(100, p_token, p_period, p_id, r_visor, 
                conexion.getConn(), p_mon, "", "");
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Identical month-to-period handling to open_process_individual, but with no admin check.
     * Every caller gets code 13.
     */
    @POST
    @Path("/open_process_individual2")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response open_process_individual2(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_month = requestedJSON.getString("monthP");
        String p_year = requestedJSON.getString("yearP");
        String p_mon = requestedJSON.getString("mon");
        
        String periodPart2 = "00";
        if (p_month.equalsIgnoreCase("ENERO"))
            periodPart2 = "01";
        else if (p_month.equalsIgnoreCase("FEBRERO"))
            periodPart2 = "02";
        else if (p_month.equalsIgnoreCase("MARZO"))
            periodPart2 = "03";
        else if (p_month.equalsIgnoreCase("ABRIL"))
            periodPart2 = "04";
        else if (p_month.equalsIgnoreCase("MAYO"))
            periodPart2 = "05";
        else if (p_month.equalsIgnoreCase("JUNIO"))
            periodPart2 = "06";
        else if (p_month.equalsIgnoreCase("JULIO"))
            periodPart2 = "07";
        else if (p_month.equalsIgnoreCase("AGOSTO"))
            periodPart2 = "08";
        else if (p_month.equalsIgnoreCase("SEPTIEMBRE"))
            periodPart2 = "09";
        else if (p_month.equalsIgnoreCase("OCTUBRE"))
            periodPart2 = "10";
        else if (p_month.equalsIgnoreCase("NOVIEMBRE"))
            periodPart2 = "11";
        else if (p_month.equalsIgnoreCase("DICIEMBRE"))
            periodPart2 = "12";
        
        String p_period = p_year+""+periodPart2;
        
        conn conexion = new conn();
        
        
        // Fixed code, so admins and non-admins see the same result here.
        int p_id = 13;
        
        GetData g_peridos = new GetData();
        
        
        objOperations response = g_peridos.getOperations(100, p_token, p_period, p_id, r_visor, 
                conexion.getConn(), p_mon, "", "");
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Returns one process's detail. "processId" must be a numeric string, and the result comes
     * from GetData.getDetailProcess rather than getOperations.
     */
    @POST
    @Path("/process_detail")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response process_detail(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        
        int p_processId = Integer.parseInt(requestedJSON.getString("processId"));  
        String p_period = ""; 
        conn conexion = new conn();
        
        GetData g_datos = new GetData();
        objDetailProcess response = g_datos.getDetailProcess(p_token, p_processId, r_visor, 
                conexion.getConn());
        conexion.ConnectionClose();
        return Response.ok(response.toString().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Full report for the period passed in "processId". Base code 21 becomes 22 when "filtrado" is
     * 1, 2 or 3, and "mon" equal to "1" then adds 1000.
     */
    @POST
    @Path("/reporteCompleto")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response reporteCompleto(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_period = requestedJSON.getString("processId");  
        
        conn conexion = new conn();
        try {
        int filtrado = 0;
        int idOp = 21;
        // A missing or non-numeric "filtrado" is ignored and leaves 0, so the unfiltered code 21
        // is used instead of failing the request.
        try{
            filtrado = Integer.parseInt(requestedJSON.getString("filtrado"));
        }catch(Exception e){}
        
        // Example: filtrado 2 gives 22, while filtrado 0, 4 or an absent value keeps 21.
        if (filtrado == 1 || filtrado == 2 || filtrado == 3)
            idOp = 22;
        
        String p_mon = requestedJSON.getString("mon");
        
        // Currency "1" shifts to the 1000 range: 21 becomes 1021 and 22 becomes 1022. Any other
        // "mon" text leaves the code unchanged.
        if (p_mon.equalsIgnoreCase("1") && idOp == 21)
            idOp = 1021;
        else if (p_mon.equalsIgnoreCase("1") && idOp == 22)
            idOp = 1022;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, "", "");
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
        } finally {
            conexion.ConnectionClose();
        }
    }
    
    /**
     * Totals report with code 25, or 1025 when "mon" is "1". The filtrado local is never read from
     * the request.
     */
    @POST
    @Path("/reporteTotal")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response reporteTotal(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 25;
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1025;
          
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, "", "");
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Top-ten report. Unlike reporteCompleto, "filtrado" is read with getString, so a missing key
     * fails the request instead of defaulting.
     */
    @POST
    @Path("/reporteTop10")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response reporteTop10(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_period = requestedJSON.getString("processId");  
        String p_filtrado = requestedJSON.getString("filtrado");
        
        int idOp = 26;
        
        // "1" and "2" both select 27, "3" selects 28, and anything else keeps 26. For example "0"
        // or "" gives 26.
        if (p_filtrado.equalsIgnoreCase("2"))
            idOp = 27;
        else if (p_filtrado.equalsIgnoreCase("3"))
            idOp = 28;
        else if (p_filtrado.equalsIgnoreCase("1"))
            idOp = 27;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        // Currency "1" adds 1000 to whichever code was chosen: 26 becomes 1026, 27 becomes 1027
        // and 28 becomes 1028.
        if (p_mon.equalsIgnoreCase("1") && idOp == 26)
            idOp = 1026;
        else if (p_mon.equalsIgnoreCase("1") && idOp == 27)
            idOp = 1027;
        else if (p_mon.equalsIgnoreCase("1") && idOp == 28)
            idOp = 1028;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, "", "");
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Coordinator report. Its codes run the opposite way to reporteCompleto: the default is 24,
     * and filtrado 1, 2 or 3 lowers it to 23.
     */
    @POST
    @Path("/reporteCoordinador")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response reporteCoordinador(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 24;
        try{
            filtrado = Integer.parseInt(requestedJSON.getString("filtrado"));
        }catch(Exception e){}
        
        // A missing or unparsable "filtrado" left 0 above, so it keeps 24.
        if (filtrado == 1 || filtrado == 2 || filtrado == 3)
            idOp = 23;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        // With "mon" "1", 24 becomes 1024 and 23 becomes 1023.
        if (p_mon.equalsIgnoreCase("1") && idOp == 24)
            idOp = 1024;
        else if (p_mon.equalsIgnoreCase("1") && idOp == 23)
            idOp = 1023;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, "", "");
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Grouped listing with code 30, or 1030 for "mon" "1". The client's "agrupacion" fills the
     * grouping slot, and the user-report slot stays empty.
     */
    @POST
    @Path("/getListadoGrupo")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = requestedJSON.getString("agrupacion");
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 30;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1030;
        
        GetData g_peridos = new GetData();
        // The last two arguments are grouping then user-report id. The grouped endpoints below
        // vary only these two values and the code.
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, "");
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    } 
    
    /**
     * Grouped listing filtered to one reporting user, with code 34 or 1034. Both "agrupacion" and
     * "userIdReporte" come from the request.
     */
    @POST
    @Path("/getListadoGrupo_G")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_G(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = requestedJSON.getString("agrupacion");
        String userIdReporte = requestedJSON.getString("userIdReporte");
        
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 34;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1034;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    } 
    
    /**
     * Per-user listing with no grouping: code 62 or 1062, an empty grouping, and "userIdReporte"
     * from the request.
     */
    @POST
    @Path("/getListadoGrupo_G2")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_G2(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = "";
        String userIdReporte = requestedJSON.getString("userIdReporte");
        
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 62;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1062;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Like getListadoGrupo_G2, but the user-report slot is fixed to "1" and the code is 64 or
     * 1064.
     */
    @POST
    @Path("/getListadoGrupo_G20")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_G20(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = "";
        String userIdReporte = "1";
        
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 64;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1064;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Companion of getListadoGrupo_G20 with identical fixed arguments; only the code differs, 65
     * or 1065.
     */
    @POST
    @Path("/getListadoGrupo_G20T")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_G20T(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = "";
        String userIdReporte = "1";
        
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 65;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1065;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Grouped per-user listing with code 32 or 1032. Grouping and user come from the request, as
     * in getListadoGrupo_G.
     */
    @POST
    @Path("/getListadoGrupo_D")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_D(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = requestedJSON.getString("agrupacion");
        String userIdReporte = requestedJSON.getString("userIdReporte");
        
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 32;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1032;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Fixed grouping "C" and user "1", with code 60 or 1060. Only "token", "processId" and "mon"
     * are read.
     */
    @POST
    @Path("/getListadoGrupo_D2")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_D2(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = "C";
        String userIdReporte = "1";
        
        String p_period = requestedJSON.getString("processId");  
        
        int idOp = 60;
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1060;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
    /**
     * Same fixed grouping "C" and user "1" as getListadoGrupo_D2, with code 61 or 1061.
     */
    @POST
    @Path("/getListadoGrupo_D2T")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_D2T(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = "C";
        String userIdReporte = "1";
        
        String p_period = requestedJSON.getString("processId");  
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        int idOp = 61;
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1061;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }
    
     /**
      * Grouping fixed to "C" while the user comes from "userIdReporte". The code is 36, or 1036
      * when "mon" is "1".
      */
     @POST
    @Path("/getListadoGrupo_C")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
  
    public Response getListadoGrupo_C(
            String jsonRequest
    ) 
            throws SQLException{
        
        JSONObject requestedJSON = new JSONObject(jsonRequest);
        
        String p_token = requestedJSON.getString("token");
        String p_agrupacion = "C";
        String userIdReporte = requestedJSON.getString("userIdReporte");
        
        String p_period = requestedJSON.getString("processId");  
        
        int filtrado = 0;
        int idOp = 36;
        
        String p_mon = requestedJSON.getString("mon");
        conn conexion = new conn();
        
        if (p_mon.equalsIgnoreCase("1"))
            idOp = 1036;
        
        GetData g_peridos = new GetData();
        objOperations response = g_peridos.getOperations(100, p_token, p_period, idOp, r_visor,
                conexion.getConn(), p_mon, p_agrupacion, userIdReporte);
        conexion.ConnectionClose();
        return Response.ok(response.toStringTable().replace("\n"," ").replace("\r"," ").replace("\t"," ")).build();
    }

}
