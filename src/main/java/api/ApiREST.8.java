package api;
import catalogos.CatIndicadores;
import catalogos.CatProductos;
import catalogos.CatResumen;
import catalogos.CatResumenGerencia;
import catalogos.CatTemp;
import catalogos.CatVNResumen;

import com.google.gson.Gson;

import db.conn;

import formula.Operaciones;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.net.URI;
import java.net.URISyntaxException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.json.Json;
import javax.json.JsonObject;
import javax.json.JsonObjectBuilder;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.ws.rs.Consumes;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.FormParam;
import javax.ws.rs.GET;
import javax.ws.rs.POST;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.QueryParam;
import javax.ws.rs.core.Context;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriBuilder;
import javax.ws.rs.core.UriInfo;

import org.glassfish.jersey.media.multipart.FormDataBodyPart;
import org.glassfish.jersey.media.multipart.FormDataMultiPart;

import response.menu_element;

import security.OauthService;
import security.resultado;

@Path("/api")
public class ApiREST {
    @Context private UriInfo uriInfo;

    @POST
    @Path("/updateRESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRESUMEN_COORDINACION(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_coordinacion", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateRESUMEN_COORDINACION(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/delRESUMEN_COORDINACION")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRESUMEN_COORDINACION(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_coordinacion", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteRESUMEN_COORDINACION(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/all_RESUMEN_GERENCIA")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_RESUMEN_GERENCIA(FormDataMultiPart data) throws SQLException {
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatResumenGerencia ctvn = new CatResumenGerencia(conexion.getConn());

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/createRESUMEN_GERENCIA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createRESUMEN_GERENCIA(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertRESUMEN_GERENCIA(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/updateRESUMEN_GERENCIA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateRESUMEN_GERENCIA(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateRESUMEN_GERENCIA(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/delRESUMEN_GERENCIA")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteRESUMEN_GERENCIA(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_resumen_gerencia", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteRESUMEN_GERENCIA(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @GET
    @Path("/count_all_INDICADORES/{value}/{token}")
    @Produces({"application/json"})
    public Response count_all_INDICADORES(@PathParam("value") String value,@PathParam("token") String token)  throws SQLException {
        conn conexion = new conn();
        boolean valid = utils.Security.validate(token, "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        int com = conf.getValorINDICADORES(value);
        conexion.ConnectionClose();

        return Response.ok(com+"").build();
    }

    @POST
    @Path("/all_INDICADORES")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_INDICADORES(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        data.getField("tipo").getValue();
        String periodo = anio.getValue()+""+mes.getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        CatIndicadores ctvn = new CatIndicadores(conexion.getConn(), Integer.parseInt(periodo));

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }
    @POST
    @Path("/all_RM_RESUMEN")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_RM_RESUMEN(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_renovacion_m", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        FormDataBodyPart moneda = data.getField("moneda");
        String mn= moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        if(mesp.length()==1){
            periodoFormat = "0"+mesp.trim()+""+anio.getValue().trim();
        }
        CatResumen ctvn = new CatResumen(conexion.getConn(), Integer.parseInt(periodo), mn, periodoFormat);

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/all_VN_RESUMEN")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_VN_RESUMEN(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_ventanueva", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }
        FormDataBodyPart moneda = data.getField("moneda");
        String mn= moneda.getValue();

        String mesp = mes.getValue().trim();
        String periodoFormat = mes.getValue().trim()+""+anio.getValue().trim();
        if(mesp.length()==1){
            periodoFormat = "0"+mesp.trim()+""+anio.getValue().trim();
        }
        CatVNResumen ctvn = new CatVNResumen(conexion.getConn(), Integer.parseInt(periodo), mn, periodoFormat);

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/all_rm_TEMP")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_rm_TEMP(FormDataMultiPart data) throws SQLException {
        FormDataBodyPart anio = data.getField("anio");
        FormDataBodyPart mes = data.getField("mes");
        String periodo = anio.getValue()+""+mes.getValue();
        String tipo = data.getField("tipo").getValue();

        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "date_rm_carga", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatTemp ctvn = new CatTemp(conexion.getConn(), Integer.parseInt(periodo), tipo);

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }


    @POST
    @Path("/createINDICADORES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createINDICADORES(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertINDICADOR(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/updateINDICADORES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updateINDICADORES(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updateINDICADOR(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/delINDICADORES")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deleteINDICADORES(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_indicadores", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deleteINDICADOR(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }


    @POST
    @Path("/all_PRODUCTOS")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response all_PRODUCTOS(FormDataMultiPart data) throws SQLException {
        conn conexion = new conn();
        FormDataBodyPart token = data.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        CatProductos ctvn = new CatProductos(conexion.getConn());

        conexion.ConnectionClose();

        return Response.ok(ctvn.getResulSet().toString()).build();
    }

    @POST
    @Path("/createPRODUCTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response createPRODUCTOS(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.insertPRODUCTOS(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/updatePRODUCTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response updatePRODUCTOS(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.updatePRODUCTOS(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }

    @POST
    @Path("/delPRODUCTOS")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public Response deletePRODUCTOS(FormDataMultiPart req) throws SQLException {
        FormDataBodyPart json = req.getField("json");
        conn conexion = new conn();
        FormDataBodyPart token = req.getField("token");
        boolean valid = utils.Security.validate(token.getValue(), "cat_productos", conexion.getConn());

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Operaciones conf = new Operaciones(conexion.getConn());
        String com = conf.deletePRODUCTOS(json.getValue());
        conexion.ConnectionClose();

        return Response.ok(com).build();
    }


    private String response(int p_resultCode, String p_mensaje, String p_descripcion) {


        JsonObjectBuilder objectBuilder = Json.createObjectBuilder()
                .add("resultCode", p_resultCode)
                .add("mensaje", p_mensaje)
                .add("descripcion", p_descripcion);

        JsonObject jsonObject = objectBuilder.build();

        String jsonString = "";
        try (Writer writer = new StringWriter()) {
            Json.createWriter(writer).write(jsonObject);
            jsonString = writer.toString();
        } catch (Exception e) {
        }
        return jsonString;
    }


    Gson gson = new Gson();
    ArrayList<menu_element> menu = new ArrayList<menu_element>();


    String iconVer ="fa fa-list";
    String iconProc = "fa fa-cog";
    String iconSubir = "fa fa-arrow-up";

    @GET
    @Path("/menu/{token}")
    @Produces({"application/json"})
    public Response menu(@PathParam("token") String token) throws SQLException {
        conn conexion = new conn();

        ArrayList<response.Section> Section =  utils.Security.getMenu(token,conexion.getConn());
        Map<String, Object> rmap = new HashMap<String, Object>();
        rmap.put("menu", Section);
        conexion.ConnectionClose();

        return Response.ok( gson.toJson(rmap) ).build();
    }

    @POST
    @Path("/loginR")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces({"application/json"})
    public Response loginR(@FormParam("user") String user, @FormParam("pass") String pass) throws SQLException, URISyntaxException {
        conn conexion = new conn();

        Connection conn = conexion.getConn();

        String username = user;
        String password = pass;

        String token = utils.Security.login(username, password, conn);

        boolean valid = utils.Security.validate(token, "menu", conn);

        if(!valid) {
            UriBuilder builder = uriInfo.getBaseUriBuilder();
            builder.path("../login.html");

            if (token == null) {token = "";}

            builder.queryParam("token", token);

            URI uri = builder.build();
            conexion.ConnectionClose();
            return Response.seeOther(uri).build();
        }

        Map<String, Object> res = new HashMap<String, Object>();
        res.put("token", token);

        UriBuilder builder = uriInfo.getBaseUriBuilder();
        builder.path("../rlogin.html");

        if (token == null) {token = "";}

        builder.queryParam("token", token);

        URI uri = builder.build();
        conexion.ConnectionClose();

        return Response.seeOther(uri).build();

    }

    @POST
    @Path("/login")
    @Consumes({MediaType.MULTIPART_FORM_DATA})
    @Produces({"application/json"})
    public Response login(FormDataMultiPart data) throws SQLException {
        conn conexion = new conn();

        Connection conn = conexion.getConn();

        String username = data.getField("username").getValue();
        String password = data.getField("password").getValue();

        String token = utils.Security.login(username, password, conn);
        boolean valid = utils.Security.validate(token, "menu", conn);

        if(!valid) {
            conexion.ConnectionClose();
            return Response.status(Response.Status.UNAUTHORIZED).build();
        }

        Map<String, Object> res = new HashMap<String, Object>();
        res.put("token", token);
        conexion.ConnectionClose();

        return Response.ok( gson.toJson(res) ).build();
    }

    @POST @Path("/loginADFS/{username}")
    public Response autenticarADFS(@PathParam("username") String username, @Context ServletContext servletContext, @Context HttpServletRequest httpRequest)
            throws SQLException {

            conn conexion = new conn();
            Connection conn = conexion.getConn();
            String token = utils.Security.loginADFS(username, conn);

            System.out.println("1. - Se genero el Token");

            boolean valid = utils.Security.validate(token, "menu", conn);

            System.out.println("3. Variable valid: " + valid);

            if(!valid) {
                conexion.ConnectionClose();
                return Response.status(Response.Status.UNAUTHORIZED).build();
            }

            Map<String, Object> res = new HashMap<String, Object>();
            res.put("token", token);
            conexion.ConnectionClose();

            return Response.ok( gson.toJson(res) ).build();
    }

    @GET @Path("/loginAzure/") @Produces({"application/json"})
    public Response loginAzure() throws SQLException {
        OauthService azureSrv = new OauthService();
        String url= azureSrv.getAuthUrl();
        return Response.ok(url).build();
    }

    /*Ruta de la pagina WEB */
    @GET
    @Path("/loginAzureCMS/") @Produces({"application/json"})
    public Response loginAzureCMS(
            @DefaultValue("abc") @QueryParam("code") String code,
            @DefaultValue("abc") @QueryParam("session_state") String session_state,
            @DefaultValue("abc") @QueryParam("error") String error,
            @DefaultValue("abc") @QueryParam("error_description") String error_description,
            @Context HttpServletRequest request,
            @Context HttpServletResponse response) throws SQLException, IOException {
      resultado rs= new resultado();

      rs.validarAutenticacion(session_state, code, error, response, request);
       return Response.ok("ok").build();
    }

}
