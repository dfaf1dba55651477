/*
 * Records bank-channel payments against a client's pending invoices, debit notes and contracts,
 * and undoes them. grabarPagoProdBank opens the ERP connection, loads the open debt with
 * obtenerDeudaClienteDet, splits the paid amount line by line into fac_cobro rows and status
 * updates, and if the remote call or a write fails while recording lines it closes the connection
 * and calls reversoPagoProdBank with the same authorization code. reversoPagoProdBank loads that
 * code's fac_cobro rows through obtenerAbonos, resets the linked records and deletes the rows.
 * Both loaders read through the static connection held by Conexion, so it must already be open
 * unless abreCon is true. Contract payments and their reversals are also sent to a remote contract
 * service.
 */
package alsaZa;

import grandesclientes.AbonoContrato;
import grandesclientes.RespuestaContrato;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import elvoVan.Abono;
import elvoVan.ClienteDeudaDet;

import pckUtilidades.CConversion;
import pckUtilidades.Conexion;
import pckUtilidades.Utilitario;
import pckUtilidades.cls_fechas;

import pck_cliente.servicio;

/**
 * Holder of static methods only; the one shared state is the connection kept by Conexion, which
 * each public method opens and closes itself.
 */
public class Recaudacion {
    
    
    /**
     * Returns null when the debt cannot be read, the amount does not match, no line was charged or
     * a recording step fails. Otherwise it returns the authorization code at 0, a result code at 1
     * (1 for an exact payment, 7 when change remains), a message at 2 and the amount left over at
     * 3.
     */
    public static Object[] grabarPagoProdBank(String contrapartida,  String idTransaccion, String secuencial_banco, double monto, int tipoPago, int tipo_cobro, String procedencia, int ide_tecaj, boolean produccion) {
        boolean blResult = false;
        double deuda = 0, valorAux = 0;
        Object[] respuesta = new Object[4];
        // Holds "0" until the real code is chosen, so an exception raised before that point sends
        // "0" to the automatic reverse.
        String cod_autorizacion_IDtran = "0";
        try {
            Conexion.conectaERP(produccion);
            // abreCon is false because the connection was opened just above; the helper reuses it
            // and this method closes it.
            List<ClienteDeudaDet> l_ClienteDeudaDet = obtenerDeudaClienteDet(contrapartida, tipo_cobro, false, produccion);
            String sql = "";
            // A read error gives null, unlike a query with no rows; an empty list sums to 0,
            // charges nothing and ends in the null return after the loop.
            if(l_ClienteDeudaDet==null)
            {
                Conexion.cerrar();
                return null;
            }
                
            // The total owed adds saldo and interes per line; valor_iva is not added, because the
            // split below carves the IVA out of saldo.
            for (ClienteDeudaDet objClienteDeudaDet : l_ClienteDeudaDet) 
                valorAux += CConversion.CDbl_2(objClienteDeudaDet.getSaldo() + objClienteDeudaDet.getInteres());
            valorAux = CConversion.CDbl_2(valorAux);
            
                // Only caja 5 may pay an amount that differs from the total; every other caja must
                // pay exactly, compared after CConversion.CDbl_2 on both sides. Example: lines of
                // 50.00+1.20 and 30.00 give 81.20, so a monto of 81.2 passes and 80 is rejected.
                if (CConversion.CDbl_2(monto) != valorAux && ide_tecaj != 5) {
                    Conexion.cerrar();
                    System.out.println("ERROR grabarPagoProdBank " + procedencia + "... valorAux:" + valorAux + " != monto:" + monto);
                    return null;
                }
            double valorEntregado = CConversion.CDbl_2(monto), minimoPagar = 0, valorIva = 0, interes = 0, abono = 0;
            boolean cobre = false;
            // Status ids written to debit notes, invoices and contracts: 16 means paid and 30
            // means partly paid.
            int estado_pagado = 16, estado_abonada = 30, nro_documento = 0;

            // The bank's transaction id becomes the authorization code when it is longer than four
            // characters; otherwise Utilitario generates one. The same code tags each fac_cobro
            // row of this payment, and the final status updates and any reverse find the rows by
            // it.
            cod_autorizacion_IDtran = idTransaccion.length() > 4 ? idTransaccion : Utilitario.cod_autorizacion();
            // Lines are served in list order, so when caja 5 pays less than the total the earlier
            // lines are covered first and later ones may get nothing.
            for (ClienteDeudaDet objClienteDeudaDet : l_ClienteDeudaDet) {
                abono = 0;
                Abono objAbono = new Abono();
                // Reset for each line so that a line without a debit note reaches the insert check
                // with true.
                blResult = true;
                interes = objClienteDeudaDet.getInteres();
                valorIva = objClienteDeudaDet.getValor_iva();
                // A line is charged only if the money left covers at least its interest plus IVA.
                minimoPagar = interes + valorIva;
                deuda = objClienteDeudaDet.getSaldo();
                // Example: 115 left, interes 5, valor_iva 12, saldo 110. Since 115 >= 17, 5 goes
                // to interest, abono = min(110, 110) - 12 = 98, and the remainder drops to 110 -
                // 98 - 12 = 0. With only 60 left, abono = 55 - 12 = 43 and nothing remains.
                if (valorEntregado >= minimoPagar && valorEntregado > 0 && deuda > 0) {
                    valorEntregado -= interes;
                    if (valorEntregado >= deuda) {
                        abono = deuda;
                    } else {
                        abono = valorEntregado;
                    }
                    // abono is kept net of IVA, which is stored apart in valor_cobro_iva, so the
                    // row splits the amount taken into interest, IVA and the rest.
                    abono -= valorIva;
                    // For contracts the remote service must accept the payment before anything is
                    // written locally for the line; a refusal or a call error closes the
                    // connection and reverses the rows already saved under this code.
                    if (tipo_cobro == 2) {
                        //factura en REC LI es contrato en Pre Ventas
                        //procesar abonos de contrato desde el web service de base centralizada
                        try {
                             // Points the contract service client at its host before each call.
                             servicio.inicializarCO("172.20.120.105:8080");
                            AbonoContrato objAbContrato = new AbonoContrato();
                            objAbContrato.setIdeRecli(objClienteDeudaDet.getIde_recli());
                            objAbContrato.setMonto((float) CConversion.CDbl_2(abono));
                            objAbContrato.setRucComercial(objClienteDeudaDet.getRuc_comercial());
                            objAbContrato.setNumeroContrato(CConversion.CInt(objClienteDeudaDet.getSecuencial()));
                            objAbContrato.setTipoContrato(2);
                            objAbContrato.setTipoPago(tipoPago);
                            objAbContrato.setNumeroComprobantePago(CConversion.CStr(nro_documento));
                            objAbContrato.setCodAutorizacion(cod_autorizacion_IDtran);
                            RespuestaContrato resp = servicio.procesarAbonoContrato(objAbContrato);
                            if (!resp.isValid()) 
                            {
                                // The connection is closed first because reversoPagoProdBank opens
                                // and closes its own through the same Conexion.
                                Conexion.cerrar();
                                reversoPagoProdBank(cod_autorizacion_IDtran, secuencial_banco, contrapartida, monto, procedencia, ide_tecaj, true, produccion);
                                System.out.println("Respuesta Servicio msj grabarPagoProdBank " + procedencia + ": " + resp.getMessage());
                                return null;
                            }
                        } catch (Exception ex) {
                            Conexion.cerrar();
                            reversoPagoProdBank(cod_autorizacion_IDtran, secuencial_banco, contrapartida, monto, procedencia, ide_tecaj, true, produccion);
                            System.out.println("Error al consumir el Servicio grabarPagoProdBank " + procedencia + ": " + ex.getMessage());
                            System.out.println("Error al consumir el Servicio grabarPagoProdBank " + procedencia + " No se pudo establecer conexion con la plataforma de grandes clientes...");
                            return null;
                        }
                    }

                        // The row copies the line's contract, invoice and debit note ids so that a
                        // later reverse can find and reset each linked record.
                        objAbono.setIde_prcon(objClienteDeudaDet.getIde_prcon());
                        objAbono.setIde_tecaj(ide_tecaj);
                        objAbono.setIde_retip(tipoPago);
                        objAbono.setIde_fafac(objClienteDeudaDet.getIde_fafac());
                        objAbono.setIde_fanod(objClienteDeudaDet.getIde_fanod());
                        objAbono.setCliente_pago("Ventanilla "+procedencia);
                        objAbono.setNro_documento(nro_documento);
                        objAbono.setCod_autorizacion(cod_autorizacion_IDtran);
                        objAbono.setContrapartida(contrapartida);
                        objAbono.setSecuencial_banco(secuencial_banco);
                        objAbono.setValor_cobro(CConversion.CDbl_2(abono));
                        objAbono.setValor_cobro_iva(CConversion.CDbl_2(valorIva));
                        objAbono.setValor_cobro_interes(CConversion.CDbl_2(interes));
                        objAbono.setObservaciones("Cobro " + (tipo_cobro == 2 ? "del contrato No" : "de la factura") + " - " + objClienteDeudaDet.getSecuencial());
                        cobre = true;
                    // Removes what this line took beyond interest: abono plus IVA, which equals
                    // the smaller of the money left and saldo.
                    valorEntregado = valorEntregado - abono - valorIva;
                    // A debit note on the line is marked paid; the authorization code and
                    // procedencia fill the two placeholders, in that order.
                    if (objClienteDeudaDet.getIde_fanod() > 0) {
                        sql = "update fac_nota_debito set ide_coest=" + estado_pagado
                                + " ,ide_transaccion_fanod=?"
                                + " ,fecha_actua=now()"
                                + ",fecha_emision_fanod=now()"
                                + ",usuario_actua=?"
                                + ", documento_cobro_fanod='" + objAbono.getNro_documento() + "'"
                                + " where ide_fanod=" + objClienteDeudaDet.getIde_fanod();
                        blResult = Operaciones.ejecutaSQL(sql, false, produccion, objAbono.getCod_autorizacion(), procedencia);
                        // When the line's saldo was not fully covered and the money has run out,
                        // the invoice due date moves to the last day of the current month and a
                        // note is appended to its observation.
                        if (abono + valorIva < deuda && valorEntregado <= 0 && objClienteDeudaDet.getValor_factura() > 0) {
                            sql = "update fac_factura set "
                                    + " fecha_vencimiento_fafac='" + cls_fechas.getUltimoDiaMesFecha(cls_fechas.getDateNow()) + "' "
                                    + " ,observacion_fafac=observacion_fafac||' nota de debito cancelada pero aun existe saldo que pagar.',"
                                    + "usuario_actua=? "
                                    + "where ide_fafac=" + objClienteDeudaDet.getIde_fafac();
                            blResult = Operaciones.ejecutaSQL(sql, false, produccion, procedencia);
                        }
                        // The debit note number returned by Operaciones.actualizarNumeroNotaDebito
                        // is appended to the row's observations before the insert.
                        objAbono.setObservaciones(objAbono.getObservaciones() + " | Nota Debito Nro: " + Operaciones.actualizarNumeroNotaDebito(objClienteDeudaDet.getIde_fanod() + ""));
                    }

                        // The fac_cobro row is inserted only if the last update succeeded; a
                        // failure reverses every row saved so far under this code and ends the
                        // payment with null.
                        if (blResult) {
                            blResult = Operaciones.ejecutaSQL(objAbono.getSQL_insert(), false, produccion);
                        }
                        if (!blResult) {
                            Conexion.cerrar();
                            reversoPagoProdBank(cod_autorizacion_IDtran, secuencial_banco, contrapartida, monto, procedencia, ide_tecaj, true, produccion);
                            System.out.println("ERROR..!!! " + procedencia + ", grabarPagoProdBank contrapartida: " + contrapartida + " abono: " + abono + " factura:" + objClienteDeudaDet.getSecuencial());
                            System.out.println("Reverso Automatico.!!");
                            return null;
                        }
                }
                // Second case, which cannot match the same line as the first because it needs
                // saldo 0: a debit note carrying only interest and no IVA. Only the interest is
                // charged and valor_cobro stays 0. Example: interes 3.50, valor_iva 0, 10 left;
                // the row stores 3.50 of interest and 6.50 remains.
                if (objClienteDeudaDet.getIde_fanod() > 0 && valorEntregado >= minimoPagar && valorEntregado > 0 && deuda == 0 && interes == minimoPagar) {
                    valorEntregado -= interes;
                    objAbono.setIde_tecaj(ide_tecaj);
                    objAbono.setIde_retip(tipoPago);
                    objAbono.setIde_fafac(objClienteDeudaDet.getIde_fafac());
                    objAbono.setIde_fanod(objClienteDeudaDet.getIde_fanod());
                    objAbono.setCliente_pago("Ventanilla "+procedencia);
                    objAbono.setNro_documento(nro_documento);
                    objAbono.setCod_autorizacion(cod_autorizacion_IDtran);
                    objAbono.setSecuencial_banco(secuencial_banco);
                    objAbono.setContrapartida(contrapartida);
                    objAbono.setObservaciones("Cobro " + (tipo_cobro == 2 ? "del contrato No" : "de la factura") + " - " + objClienteDeudaDet.getSecuencial());
                    objAbono.setValor_cobro(CConversion.CDbl_2(abono));
                    objAbono.setValor_cobro_iva(CConversion.CDbl_2(valorIva));
                    objAbono.setValor_cobro_interes(CConversion.CDbl_2(interes));
                    cobre = true;
                        sql = "update fac_nota_debito set ide_coest=" + estado_pagado
                                + " ,ide_transaccion_fanod=?"
                                + " ,fecha_actua=now()"
                                + ",usuario_actua=?"
                                + ",fecha_emision_fanod=now()"
                                + ", documento_cobro_fanod='" + objAbono.getNro_documento() + "'"
                                + " where ide_fanod=" + objClienteDeudaDet.getIde_fanod();
                        blResult = Operaciones.ejecutaSQL(sql, false, produccion, objAbono.getCod_autorizacion(), procedencia);
                        objAbono.setObservaciones(objAbono.getObservaciones() + " | Nota Debito Nro: " + Operaciones.actualizarNumeroNotaDebito(objClienteDeudaDet.getIde_fanod() + ""));
                        if (blResult) {
                            blResult = Operaciones.ejecutaSQL(objAbono.getSQL_insert(), false, produccion);
                        }
                        if (!blResult) {
                            Conexion.cerrar();
                            reversoPagoProdBank(cod_autorizacion_IDtran, secuencial_banco, contrapartida, monto, procedencia, ide_tecaj, true, produccion);
                            System.out.println("ERROR..!!! " + procedencia + ", grabarPagoProdBank contrapartida: " + contrapartida + " abono: " + abono + " factura:" + objClienteDeudaDet.getSecuencial());
                            System.out.println("Reverso Automatico.!!");
                            return null;
                        }
                }
            } //for factura
            // Status changes run only when at least one line was charged; the debt is read again
            // after the inserts to get the current saldo and abonada.
            if (cobre) {
                l_ClienteDeudaDet = obtenerDeudaClienteDet(contrapartida, tipo_cobro, false, produccion);
                if (tipo_cobro == 2) {
                    for (ClienteDeudaDet objClienteDeudaDet : l_ClienteDeudaDet) {
                        // The join with fac_cobro limits the update to contracts that have a row
                        // with this authorization code and caja. saldo 0 sets status 16, otherwise
                        // 30, and monto_anticipo_prcon takes the line's abonada value.
                        sql = " update pre_contrato set activo_prcon=true, "
                                + "ide_coest=" + (objClienteDeudaDet.getSaldo() == 0 ? estado_pagado : estado_abonada) + " "
                                + ",fecha_anticipo_prcon=now(),usuario_actua=?,monto_anticipo_prcon=" + objClienteDeudaDet.getAbono() + " "
                                + "from ("
                                + "select ide_prcon, nro_documento_facob "
                                + "from fac_cobro "
                                + "where ide_prcon=" + objClienteDeudaDet.getIde_prcon() + " and cod_autorizacion_facob like ? and ide_tecaj=" + ide_tecaj + ") a "
                                + " where a.ide_prcon=pre_contrato.ide_prcon ;";
                        // procedencia fills usuario_actua and the authorization code fills the
                        // LIKE filter; the result is not checked.
                        Operaciones.ejecutaSQL(sql, false, produccion, procedencia, cod_autorizacion_IDtran);
                    }
                } else {
                    for (ClienteDeudaDet objClienteDeudaDet : l_ClienteDeudaDet) {
                    // Lines whose invoice total is not positive are skipped.
                    if (objClienteDeudaDet.getValor_factura() > 0) 
                    {    
                        // A fully paid invoice gets the paid status, payment date, conciliation
                        // flag and the authorization code as conciliation document; a partly paid
                        // one gets status 30 and iva_cobrado_fafac set.
                        sql = " update fac_factura set "
                                + " ide_coest=" + (objClienteDeudaDet.getSaldo() == 0 ? estado_pagado : estado_abonada)
                                + (objClienteDeudaDet.getSaldo() == 0
                                        ? " ,fecha_pago_fafac=now(),usuario_actua=?,conciliado_fafac=true, documento_conciliado_fafac=? "
                                        : " ,iva_cobrado_fafac=true ")
                                + " from ("
                                + "select ide_fafac, nro_documento_facob "
                                + "from fac_cobro "
                                + "where ide_fafac=" + objClienteDeudaDet.getIde_fafac() + " and cod_autorizacion_facob like ? and ide_tecaj=" + ide_tecaj + " ) a "
                                + " where a.ide_fafac=fac_factura.ide_fafac; ";

                        System.out.println("Cambia Estado Facturas: " + sql);
                        // The parameter array must match the chosen SQL: three values (usuario,
                        // document, LIKE filter) for a paid invoice and one for a partial one.
                        Operaciones.ejecutaSQL(sql, false, produccion, objClienteDeudaDet.getSaldo() == 0
                                ? new Object[] {procedencia, cod_autorizacion_IDtran, cod_autorizacion_IDtran} : new Object[] {cod_autorizacion_IDtran});
                    }
                    }    
                }
                // Example of the answer: caja 5 paying 100 against a total of 81.20 ends with
                // 18.80 left and code 7; an exact payment ends with 0 and code 1.
                Conexion.cerrar();
                respuesta[0] = cod_autorizacion_IDtran;
                respuesta[3] = CConversion.CDbl_2(valorEntregado);
                if (CConversion.CDbl_2(valorEntregado) == 0) {
                    respuesta[1] = 1;
                    respuesta[2] = "01-Transacci\u00f3n realizada con \u00e9xito";
                    return respuesta;
                }
                respuesta[1] = 7;
                respuesta[2] = "07-Existe un vuelto de: $" + CConversion.CDbl_2(valorEntregado) + " - Transacci\u00f3n realizada con \u00e9xito";
                return respuesta;
            } else {
                // No line was charged, so no row or remote payment was written and there is
                // nothing to reverse.
                Conexion.cerrar();
                return null;
            }
        } // try
        catch (Exception ex) {
            // Any unexpected error closes the connection and triggers an automatic reverse for the
            // current authorization code.
            Conexion.cerrar();
            reversoPagoProdBank(cod_autorizacion_IDtran, secuencial_banco, contrapartida, monto, procedencia, ide_tecaj, true, produccion);
                System.out.println("ERROR..!!! " + procedencia + ", grabarPagoProdBank contrapartida: " + contrapartida + " monto: " + monto + " cod_autorizacion_IDtran: " + cod_autorizacion_IDtran + " msj: " + ex.getMessage());
            System.out.println("Reverso Automatico.!!");
            return null;
        }
    }
    
    /**
     * Undoes the fac_cobro rows found for an authorization code, bank sequence, counterpart and
     * caja. With reversoAuto true any positive total is accepted; with false the rows must add up
     * to valor. Returns false when the rows can't be read, the total check fails or the contract
     * service refuses; otherwise true, even if some updates failed.
     */
    public static boolean reversoPagoProdBank(String cod_autorizacion, String secuencial_banco, String contrapartida, double valor, String origen, int caja, boolean reversoAuto, boolean produccion) {
        boolean blResult = false;
        // Status ids used when reverting: 2 for emitted and 24 for an invoice that carries a debit
        // note.
        int estado_emitido = 2, estado_emitido_nd = 24;
        double valorAux = 0;
        try {
            Conexion.conectaERP(produccion);
            // Reuses the connection opened just above, since abreCon is false.
            List<Abono> l_Abono = obtenerAbonos(cod_autorizacion, secuencial_banco, contrapartida, caja, false, produccion);
            if(l_Abono==null)
            {
                Conexion.cerrar();
                System.out.println("ERROR " + origen + " reversoPagoProdBank.. l_Abono==null ");
                return false;
            }
            for (Abono objAbono : l_Abono) {
                valorAux += CConversion.CDbl_2(objAbono.getValor_cobro() + objAbono.getValor_cobro_iva() + objAbono.getValor_cobro_interes());
            }
            valorAux = CConversion.CDbl_2(valorAux);
            // Example of the manual check: rows of 43+12+5 sum to 60, so valor 60 proceeds and
            // 59.99 ends with false.
            if (reversoAuto) {
                if (valorAux <= 0) {
                    Conexion.cerrar();
                    System.out.println("ERROR " + origen + " reversoPagoProdBank.. no hay valor valorAux:" + valorAux);
                    return false;
                }
            } else {
                if (valorAux != valor) {
                    Conexion.cerrar();
                    System.out.println("ERROR " + origen + " reversoPagoProdBank.. valorAux:" + valorAux + " != valor:" + valor);
                    return false;
                }
            }
            String sqlReversoND = "", sqlReversoFac = "";
            for (Abono objAbono : l_Abono) {
                // blResult reflects only the last update run for this row and decides whether the
                // row is deleted.
                blResult = false;
                if (objAbono.getIde_fanod() > 0) {
                    sqlReversoND = "update fac_nota_debito "
                            + " set ide_coest=" + estado_emitido
                            + " ,ide_transaccion_fanod=null "
                            + " ,nro_nota_debito_elect_fanod=null "
                            + " ,usuario_actua=null "
                            + " ,fecha_actua=null "
                            + " where ide_fanod=" + objAbono.getIde_fanod();
                    blResult = Operaciones.ejecutaSQL(sqlReversoND, false, produccion);
                }
                if (objAbono.getIde_fafac() > 0) {
                    // The invoice goes back to emitted, or to 24 when the row also had a debit
                    // note; origen is bound into the appended reason and ide_retip is set to 4.
                    sqlReversoFac = " update fac_factura "
                            + "set fecha_pago_fafac=null, "
                            + " fecha_conciliado_fafac=null, "
                            + " valor_conciliado_fafac=null, "
                            + "documento_conciliado_fafac=null, "
                            + " razon_anulado_fafac=razon_anulado_fafac|| ' - Reverso por : ' || ?, "
                            + " ide_coest=" + (objAbono.getIde_fanod()> 0 ? estado_emitido_nd : estado_emitido) + ", "
                            + " con_ide_coest=null, "
                            + " documento_bancario_fafac=null, "
                            + " conciliado_fafac=false, "
                            + " ide_retip=4 "
                            + " where ide_fafac=" + objAbono.getIde_fafac();
                    blResult = Operaciones.ejecutaSQL(sqlReversoFac, false, produccion, origen);
                }
                if (objAbono.getIde_prcon() > 0) {
                    //factura en REC LI es contrato en Pre Ventas
                    //procesar abonos de contrato desde el web service de base centralizada
                    sqlReversoFac = " update pre_contrato "
                            + "set fecha_anticipo_prcon=null, "
                            + " ide_coest=" + estado_emitido + ", "
                            + " monto_anticipo_prcon=0"
                            + " where ide_prcon=" + objAbono.getIde_prcon();
                    // The remote contract reversal must succeed before the local contract is
                    // reset. On refusal or error the method returns false at once; rows handled in
                    // earlier passes stay reverted and later ones are not reached.
                    servicio.inicializarCO("172.20.120.105:8080");
                    AbonoContrato objAbContrato = new AbonoContrato();
                    objAbContrato.setMonto((float) CConversion.CDbl_2(objAbono.getValor_cobro()));
                    objAbContrato.setTipoContrato(2);
                    objAbContrato.setTipoPago(objAbono.getIde_retip());
                    objAbContrato.setNumeroComprobantePago(objAbono.getNro_documento()+"");
                    objAbContrato.setCodAutorizacion(objAbono.getCod_autorizacion());
                    try {
                        RespuestaContrato resp = servicio.procesarReversoAbonoContrato(objAbContrato);
                        if (!resp.isValid()) {
                            Conexion.cerrar();
                            System.out.println("Respuesta " + origen + " Servicio msj reversoPagoProdBank: " + resp.getMessage());
                            return false;
                        }
                    } catch (Exception ex) {
                        Conexion.cerrar();
                        System.out.println("Error al consumir el Servicio reversoPagoProdBank " + origen + ": " + ex.getMessage());
                        System.out.println("Error al consumir el Servicio reversoPagoProdBank " + origen + " No se pudo establecer conexion con la plataforma de grandes clientes...");
                        return false;
                    }
                    blResult = Operaciones.ejecutaSQL(sqlReversoFac, false, produccion);
                }
                // The delete is logged to the audit first; its own result is not checked.
                if (blResult) 
                {
                    Operaciones.logAuditoria("reversoPagoProdBank " + origen, " - sql: " + objAbono.getSQL_delete(), "DELETE - REVERSO ");
                    Operaciones.ejecutaSQL(objAbono.getSQL_delete(), false, produccion);
                }
            } //for factura
            Conexion.cerrar();
            return true;
        } catch (Exception ex) {
            Conexion.cerrar();
            System.out.println("Error al reversoPagoProdBank " + origen + ": " + ex.getMessage());
            return false;
        }

    }
    
    /**
     * Loads the client's open debt lines from the SQL built by
     * Operaciones.getSqlDeudaClientesAbonos. With abreCon false it uses whatever connection
     * Conexion already holds. No rows give an empty list; an error is logged to the audit and
     * gives null.
     */
    private static List<ClienteDeudaDet> obtenerDeudaClienteDet(String contrapartida, int tipo_cobro, boolean abreCon, boolean produccion) {
        List<ClienteDeudaDet> l_ClienteDeudaDet = new ArrayList<>();
        String sql =  Operaciones.getSqlDeudaClientesAbonos(contrapartida, tipo_cobro);
        try {
            if(abreCon)
            {
                Conexion.conectaERP(produccion);
            }    

            // Statement and result set close on their own; a SQLException is caught inside, so a
            // connection opened here is still closed below.
            try (PreparedStatement ps = Conexion.getCon().prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    ClienteDeudaDet objClienteDeudaDet = new ClienteDeudaDet();
                    objClienteDeudaDet.setIde_fafac(CConversion.CInt(rs.getInt("ide_fafac")));
                    objClienteDeudaDet.setIde_recli(CConversion.CInt(rs.getInt("ide_recli")));
                    objClienteDeudaDet.setIde_fanod(CConversion.CInt(rs.getInt("ide_fanod")));
                    objClienteDeudaDet.setIde_prcon(CConversion.CInt(rs.getInt("ide_prcon")));
                    objClienteDeudaDet.setRuc_comercial(CConversion.CStr(rs.getString("ruc_comercial_recli")));
                    objClienteDeudaDet.setFecha_transaccion(CConversion.CStr(rs.getString("fecha_transaccion_fafac")));
                    objClienteDeudaDet.setDetalle_sucursal(CConversion.CStr(rs.getString("detalle_bogrm")));
                    objClienteDeudaDet.setSecuencial(CConversion.CStr(rs.getString("secuencial_fafac")));
                    objClienteDeudaDet.setEstablecimiento(CConversion.CStr(rs.getString("establecimiento")));
                    objClienteDeudaDet.setValor_factura(CConversion.CDbl_2(rs.getDouble("total_fafac")));
                    // valor becomes saldo, the pending balance; abonada is the amount already
                    // paid, later written to monto_anticipo_prcon.
                    objClienteDeudaDet.setSaldo(CConversion.CDbl_2(rs.getDouble("valor")));
                    objClienteDeudaDet.setInteres(CConversion.CDbl_2(rs.getDouble("interes")));
                    objClienteDeudaDet.setValor_iva(CConversion.CDbl_2(rs.getDouble("valor_iva")));
                    objClienteDeudaDet.setAbono(CConversion.CDbl_2(rs.getDouble("abonada")));
                    l_ClienteDeudaDet.add(objClienteDeudaDet);
                }
            } 
            catch (SQLException e) 
            {
                Operaciones.logAuditoria("obtenerDeudaClienteDet", e.getMessage() + " - RUC: " + contrapartida + " SQL: " + sql, "Error - obtenerDeudaClienteDet");
                l_ClienteDeudaDet = null;
            }
            if(abreCon)
            { 
                Conexion.cerrar();
            }
        } 
        catch (Exception e) 
        {
            Operaciones.logAuditoria("obtenerDeudaClienteDet", e.getMessage() + " - sql: " + sql, "Error - obtenerDeudaClienteDet produccion: "+produccion);
            l_ClienteDeudaDet = null;
        }

        return l_ClienteDeudaDet;
    }
    
    /**
     * Loads the fac_cobro rows matching the authorization code, bank sequence, counterpart and
     * caja. It follows the same connection and null-on-error rules as obtenerDeudaClienteDet, but
     * also prints errors to standard output.
     */
    private static List<Abono> obtenerAbonos(String cod_autorizacion, String secuencial_banco, String contrapartida, int caja, boolean abreCon, boolean produccion) {
        List<Abono> l_Abono = new ArrayList<>();
        String sql =  Operaciones.getSqlAbonos(cod_autorizacion, secuencial_banco, contrapartida, caja);
        
        try 
        {
            
            if(abreCon)
            {
                Conexion.conectaERP(produccion);
            }    
            // Any exception from the query is caught here, not only SQL errors.
            try (PreparedStatement ps = Conexion.getCon().prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
                while (rs.next()) {
                    Abono objAbono = new Abono();
                    objAbono.setIde_facob(CConversion.CInt(rs.getInt("ide_facob")));
                    objAbono.setIde_fafac(CConversion.CInt(rs.getInt("ide_fafac")));
                    objAbono.setIde_fanod(CConversion.CInt(rs.getInt("ide_fanod")));
                    objAbono.setIde_tecaj(CConversion.CInt(rs.getInt("ide_tecaj")));
                    objAbono.setIde_sucu(CConversion.CInt(rs.getInt("ide_sucu")));
                    objAbono.setIde_retip(CConversion.CInt(rs.getInt("ide_retip")));
                    objAbono.setIde_gtemp(CConversion.CInt(rs.getInt("ide_gtemp")));
                    objAbono.setIde_prcon(CConversion.CInt(rs.getInt("ide_prcon")));
                    objAbono.setFecha_cobro(CConversion.CStr(rs.getString("fecha_cobro_facob")));
                    objAbono.setNro_documento(CConversion.CInt(rs.getInt("nro_documento_facob")));
                    objAbono.setContrapartida(CConversion.CStr(rs.getString("contrapartida_facob")));
                    objAbono.setCliente_pago(CConversion.CStr(rs.getString("cliente_pago_facob")));
                    objAbono.setCod_autorizacion(CConversion.CStr(rs.getString("cod_autorizacion_facob")));
                    objAbono.setSecuencial_banco(CConversion.CStr(rs.getString("secuencial_banco_facob")));
                    objAbono.setAgencia(CConversion.CStr(rs.getString("agencia_facob")));
                    objAbono.setObservaciones(CConversion.CStr(rs.getString("observaciones_facob")));
                    // reversoPagoProdBank adds these three amounts to get the total being undone.
                    objAbono.setValor_cobro(CConversion.CDbl_2(rs.getDouble("valor_cobro_facob")));
                    objAbono.setValor_cobro_iva(CConversion.CDbl_2(rs.getDouble("valor_cobro_iva_facob")));
                    objAbono.setValor_cobro_interes(CConversion.CDbl_2(rs.getDouble("valor_cobro_interes_facob")));
                    objAbono.setActivo(CConversion.CBol(rs.getBoolean("activo_facob")));
                    l_Abono.add(objAbono);
                }
            } 
            catch (Exception e) 
            {
                System.out.println("obtenerAbonos msj:" + e.getMessage() +  " - RUC: " + contrapartida + " SQL: " + sql + " Error - obtenerAbonos");
                Operaciones.logAuditoria("obtenerAbonos", e.getMessage() + " - RUC: " + contrapartida + " SQL: " + sql, "Error - obtenerAbonos");
                l_Abono = null;
            }
            if(abreCon)
            { 
                Conexion.cerrar();
            }
        } catch (Exception e) 
        {
            System.out.println("obtenerAbonos msj:" + e.getMessage() +  " - sql: " + sql + " Error - obtenerAbonos produccion: "+ produccion);
            Operaciones.logAuditoria("obtenerAbonos", e.getMessage() + " - sql: " + sql, "Error - obtenerAbonos produccion: "+ produccion);
            l_Abono = null;
        }

        return l_Abono;
    }
    
}
