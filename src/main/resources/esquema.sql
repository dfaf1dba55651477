-- Tables of the ERP database that the collection module reads and writes, in their plainest form.
-- Load it into each database (erp, erp_pruebas): psql -f esquema.sql
-- States (ide_coest): 2 issued, 24 issued with debit note, 30 part paid, 16 paid.

create table if not exists rec_clientes (
    ide_recli serial primary key,
    ruc_comercial_recli varchar(13) not null,
    razon_social_recli varchar(200)
);

-- Branches.
create table if not exists bod_grm (
    ide_bogrm serial primary key,
    detalle_bogrm varchar(100)
);

create table if not exists fac_factura (
    ide_fafac serial primary key,
    ide_recli integer not null,
    ide_bogrm integer,
    ide_coest integer not null default 2,
    con_ide_coest integer,
    ide_retip integer,
    establecimiento_fafac varchar(3),
    secuencial_fafac varchar(20),
    fecha_transaccion_fafac date default current_date,
    fecha_vencimiento_fafac date,
    total_fafac numeric(12,2) not null default 0,
    iva_fafac numeric(12,2) not null default 0,
    iva_cobrado_fafac boolean default false,
    fecha_pago_fafac timestamp,
    conciliado_fafac boolean default false,
    fecha_conciliado_fafac timestamp,
    valor_conciliado_fafac numeric(12,2),
    documento_conciliado_fafac varchar(50),
    documento_bancario_fafac varchar(50),
    observacion_fafac text default '',
    razon_anulado_fafac text default '',
    usuario_actua varchar(50)
);

create table if not exists fac_nota_debito (
    ide_fanod serial primary key,
    ide_fafac integer not null,
    ide_coest integer not null default 2,
    valor_fanod numeric(12,2) not null default 0,
    nro_nota_debito_elect_fanod integer,
    ide_transaccion_fanod varchar(50),
    documento_cobro_fanod varchar(50),
    fecha_emision_fanod timestamp,
    fecha_actua timestamp,
    usuario_actua varchar(50)
);

create table if not exists pre_contrato (
    ide_prcon serial primary key,
    ide_recli integer not null,
    numero_prcon varchar(20),
    total_prcon numeric(12,2) not null default 0,
    ide_coest integer not null default 2,
    activo_prcon boolean default false,
    fecha_anticipo_prcon timestamp,
    monto_anticipo_prcon numeric(12,2) default 0,
    usuario_actua varchar(50)
);

-- Payments. The insert of elvoVan.Abono writes documento_cobro, the readers read nro_documento_facob.
create table if not exists fac_cobro (
    ide_facob serial primary key,
    ide_fafac integer,
    ide_fanod integer,
    ide_prcon integer,
    ide_tecaj integer,
    ide_sucu integer,
    ide_retip integer,
    ide_gtemp integer,
    fecha_cobro_facob date,
    documento_cobro varchar(50),
    nro_documento_facob integer,
    valor_cobro_facob numeric(12,2) default 0,
    valor_cobro_iva_facob numeric(12,2) default 0,
    valor_cobro_interes_facob numeric(12,2) default 0,
    cliente_pago_facob varchar(100),
    activo_facob boolean default true,
    usuario_ingre varchar(50),
    fecha_ingre date,
    hora_ingre time,
    observaciones_facob text,
    cod_autorizacion_facob varchar(50),
    secuencial_banco_facob varchar(50),
    contrapartida_facob varchar(20),
    agencia_facob varchar(50)
);

create table if not exists sis_auditoria (
    ide_siaud serial primary key,
    proceso_siaud text,
    detalle_siaud text,
    accion_siaud text,
    fecha_siaud timestamp default now()
);
