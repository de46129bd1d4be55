# The schema: the tables that Ebean derives from the models (package models), the migration table that
# EvolutionStatusChecker keeps, and the rows the program needs to start and to let the first
# administrator log in (README: admin / admin).

# --- !Ups

-- apply changes
create table acl_containers (
  id                            bigint auto_increment not null,
  objtype                       varchar(30),
  objid                         bigint not null,
  container_id                  bigint,
  user_group_id                 integer,
  subject                       varchar(40),
  allowed                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_acl_containers_objtype_objid unique (objtype,objid),
  constraint uq_acl_containers_container_id_user_group_id_subject unique (container_id,user_group_id,subject),
  constraint pk_acl_containers primary key (id)
);

create table activities (
  id                            bigint auto_increment not null,
  user_id                       integer not null,
  action                        varchar(60) not null,
  content_type                  varchar(40),
  parentid                      bigint not null,
  toid                          bigint not null,
  title                         varchar(255),
  body                          varchar(4000),
  created                       datetime(6) not null,
  constraint pk_activities primary key (id)
);

create table address_books (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  company_id                    integer,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_address_books primary key (id)
);

create table analytics (
  id                            bigint auto_increment not null,
  user_id                       integer,
  reportid                      integer,
  report_name                   varchar(255),
  report_type                   varchar(255),
  report_value                  varchar(255),
  key_id                        varchar(255),
  format                        varchar(50),
  bp_name                       varchar(255),
  bp_code                       varchar(255),
  bp_country                    varchar(255),
  contact_name                  varchar(255),
  contact_country               varchar(255),
  book_id                       bigint,
  ab_name                       varchar(255),
  var1                          varchar(255),
  var1_desc                     varchar(255),
  var2                          varchar(255),
  var2_desc                     varchar(255),
  var3                          varchar(255),
  var3_desc                     varchar(255),
  action_archive                tinyint(1) default 0 not null,
  action_print                  tinyint(1) default 0 not null,
  action_email                  tinyint(1) default 0 not null,
  action_fax                    tinyint(1) default 0 not null,
  amount                        decimal(16,3),
  currency                      varchar(10),
  ip                            varchar(50),
  company                       varchar(255),
  storedid                      bigint,
  storedformat                  varchar(50),
  run_status                    varchar(50),
  created                       datetime(6) not null,
  constraint pk_analytics primary key (id)
);

create table approval_documents (
  id                            bigint auto_increment not null,
  doc_id                        varchar(100) not null,
  run_item_id                   bigint,
  company_id                    integer,
  bp_id                         integer,
  buyer_id                      integer,
  currency_code                 varchar(20),
  amount                        decimal(20,4),
  status                        varchar(15) not null,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_approval_documents primary key (id)
);

create table approval_document_items (
  id                            bigint auto_increment not null,
  document_id                   bigint not null,
  status                        varchar(15) not null,
  type                          varchar(50),
  performed_by_id               integer,
  manager_id                    integer,
  backup_manager_id             integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_approval_document_items primary key (id)
);

create table approval_maps (
  mapid                         integer auto_increment not null,
  name                          varchar(100) not null,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_approval_maps primary key (mapid)
);

create table approval_map_levels (
  levelid                       integer auto_increment not null,
  map_mapid                     integer not null,
  name                          varchar(10) not null,
  description                   varchar(255),
  manager_id                    integer,
  backup_id                     integer,
  activebackup                  tinyint(1) default 0 not null,
  usebmsign                     tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_approval_map_levels_map_mapid_name unique (map_mapid,name),
  constraint pk_approval_map_levels primary key (levelid)
);

create table approval_user_maps (
  umapid                        integer auto_increment not null,
  company_id                    integer not null,
  buyer_id                      integer not null,
  map_mapid                     integer not null,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_approval_user_maps primary key (umapid)
);

create table approval_user_map_rules (
  uruleid                       integer auto_increment not null,
  umap_umapid                   integer not null,
  currency_code                 varchar(20),
  fromamount                    decimal(20,4),
  toamount                      decimal(20,4),
  constraint pk_approval_user_map_rules primary key (uruleid)
);

create table approval_user_map_steps (
  ustepid                       integer auto_increment not null,
  rule_uruleid                  integer not null,
  name                          varchar(10) not null,
  constraint pk_approval_user_map_steps primary key (ustepid)
);

create table business_partners (
  id                            integer auto_increment not null,
  code                          varchar(100) not null,
  name                          varchar(255),
  company_id                    integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_business_partners_company_id_code unique (company_id,code),
  constraint pk_business_partners primary key (id)
);

create table backgrounds (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  firstfile_id                  bigint,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_backgrounds primary key (id)
);

create table cloud_printers (
  id                            integer auto_increment not null,
  cloudid                       varchar(100),
  name                          varchar(255),
  description                   varchar(1000),
  type                          varchar(20),
  status                        varchar(255),
  network                       tinyint(1) default 0 not null,
  is_default                    tinyint(1) default 0 not null,
  client_id                     integer,
  owner_id                      integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_cloud_printers primary key (id)
);

create table companies (
  id                            integer auto_increment not null,
  code                          varchar(100) not null,
  name                          varchar(255),
  global                        tinyint(1) default 0 not null,
  input_server_id               integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_companies_input_server_id_code unique (input_server_id,code),
  constraint pk_companies primary key (id)
);

create table configured_runs (
  id                            integer auto_increment not null,
  name                          varchar(100) not null,
  run_mode                      varchar(20),
  content                       json,
  owner_id                      integer,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_configured_runs primary key (id)
);

create table contacts (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  email                         varchar(255),
  company_id                    integer,
  bp_id                         integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_contacts primary key (id)
);

create table countries (
  code                          varchar(10) not null,
  name                          varchar(255) not null,
  constraint pk_countries primary key (code)
);

create table currencies (
  code                          varchar(20) not null,
  name                          varchar(255) not null,
  erpcode                       varchar(50),
  constraint pk_currencies primary key (code)
);

create table designs (
  id                            bigint auto_increment not null,
  name                          varchar(255),
  type                          varchar(20),
  report_default                tinyint(1) default 0 not null,
  lang_id                       varchar(20),
  b2wid                         bigint not null,
  report_reportid               integer,
  createdby_id                  integer,
  updatedby_id                  integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_designs primary key (id)
);

create table encodings (
  id                            integer auto_increment not null,
  code                          varchar(100) not null,
  name                          varchar(255) not null,
  description                   varchar(1000),
  constraint uq_encodings_code unique (code),
  constraint pk_encodings primary key (id)
);

create table email_groups (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  company_id                    integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_email_groups primary key (id)
);

create table group_contacts (
  id                            integer auto_increment not null,
  group_id                      integer not null,
  contact_id                    integer not null,
  created                       datetime(6) not null,
  constraint uq_group_contacts_group_id_contact_id unique (group_id,contact_id),
  constraint pk_group_contacts primary key (id)
);

create table input_servers (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  hostname                      varchar(255),
  license_key                   varchar(255) not null,
  agent                         varchar(255),
  system_type                   varchar(20),
  activated                     tinyint(1) default 0 not null,
  touched                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_input_servers_license_key unique (license_key),
  constraint pk_input_servers primary key (id)
);

create table languages (
  code                          varchar(20) not null,
  name                          varchar(255) not null,
  constraint pk_languages primary key (code)
);

create table link_contacts (
  id                            integer auto_increment not null,
  address_book_id               integer not null,
  contact_id                    integer not null,
  primary_contact               tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  constraint uq_link_contacts_address_book_id_contact_id unique (address_book_id,contact_id),
  constraint pk_link_contacts primary key (id)
);

create table login_attempts (
  id                            bigint auto_increment not null,
  ip                            varchar(64) not null,
  login                         varchar(255),
  created                       datetime(6) not null,
  constraint pk_login_attempts primary key (id)
);

create table logos (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  headerfile_id                 bigint,
  footerfile_id                 bigint,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_logos primary key (id)
);

create table macros (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  type                          varchar(20),
  description                   varchar(1000),
  content                       longtext,
  report_reportid               integer,
  owner_id                      integer,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_macros primary key (id)
);

create table noms_fonts (
  id                            integer auto_increment not null,
  name                          varchar(255) not null,
  family                        varchar(255) not null,
  type                          varchar(20),
  bold                          tinyint(1) default 0 not null,
  italic                        tinyint(1) default 0 not null,
  is_system                     tinyint(1) default 0 not null,
  font_file                     varchar(255),
  font_file_path                varchar(1000),
  bold_id                       integer,
  italic_id                     integer,
  bold_italic_id                integer,
  ascent                        float not null,
  descent                       float not null,
  line_gap                      float not null,
  avg_char_width                float not null,
  max_char_width                float not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_noms_fonts_family unique (family),
  constraint pk_noms_fonts primary key (id)
);

create table paper_types (
  id                            integer auto_increment not null,
  name                          varchar(100) not null,
  width                         double not null,
  height                        double not null,
  constraint uq_paper_types_name unique (name),
  constraint pk_paper_types primary key (id)
);

create table print_jobs (
  id                            bigint auto_increment not null,
  printer_id                    integer,
  file_id                       bigint,
  user_id                       integer,
  status                        varchar(20),
  progress                      integer not null,
  message                       varchar(2000),
  number_of_pages               integer not null,
  copies                        integer not null,
  ip                            varchar(255),
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_print_jobs primary key (id)
);

create table reports (
  reportid                      integer auto_increment not null,
  name                          varchar(255),
  report                        varchar(100) not null,
  description                   varchar(2000),
  mode                          varchar(20),
  action                        varchar(50),
  page_length                   integer not null,
  deleted                       tinyint(1) default 0 not null,
  input_server_id               integer,
  createdby_id                  integer,
  encoding_id                   integer,
  repfile_id                    bigint,
  rep_bpffile_id                bigint,
  rep_rtffile_id                bigint,
  data                          json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_reports primary key (reportid)
);

create table report_defaults (
  id                            bigint auto_increment not null,
  type                          varchar(20) not null,
  runmode                       varchar(20) not null,
  name                          varchar(255),
  report_reportid               integer,
  user_id                       integer,
  company_id                    integer,
  inputserverid                 integer,
  touched                       tinyint(1) default 0 not null,
  deleted                       tinyint(1) default 0 not null,
  transform                     json,
  distribute                    json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_report_defaults primary key (id)
);

create table report_runs (
  runid                         bigint auto_increment not null,
  report_reportid               integer,
  report_code                   varchar(255),
  report_name                   varchar(255),
  report_default_id             bigint,
  company_object_id             integer,
  input_server_id               integer,
  createdby_id                  integer,
  executedby_id                 integer,
  login_user                    varchar(255),
  run_mode                      varchar(255),
  source                        varchar(5),
  status                        varchar(255),
  progress                      integer not null,
  progress_msg                  varchar(1000),
  timestart                     bigint not null,
  timeend                       bigint not null,
  lang_id                       varchar(255),
  page_length                   integer not null,
  encoding                      varchar(255),
  comment                       varchar(1000),
  ip                            varchar(255),
  rep_txtfile_id                bigint,
  rep_bpffile_id                bigint,
  rep_rtffile_id                bigint,
  data                          json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_report_runs primary key (runid)
);

create table report_types (
  id                            integer auto_increment not null,
  name                          varchar(100) not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_report_types_name unique (name),
  constraint pk_report_types primary key (id)
);

create table run_items (
  id                            bigint auto_increment not null,
  report_run_runid              bigint not null,
  status                        varchar(20),
  op                            varchar(50),
  executedby_id                 integer,
  auto_mode                     tinyint(1) default 0 not null,
  tmpdefaultid                  bigint not null,
  failednum                     integer not null,
  output_file_id                bigint,
  admin_log                     json,
  b_dist                        json,
  extra                         json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_run_items primary key (id)
);

create table setting_properties (
  id                            bigint auto_increment not null,
  name                          varchar(255) not null,
  value                         longtext,
  custom                        tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_setting_properties_name unique (name),
  constraint pk_setting_properties primary key (id)
);

create table stored_files (
  id                            bigint auto_increment not null,
  file_name                     varchar(500) not null,
  ext                           varchar(50),
  path                          varchar(255) not null,
  lib                           varchar(20) not null,
  label                         varchar(30),
  size                          bigint not null,
  comment                       varchar(2000),
  deleted                       tinyint(1) default 0 not null,
  deleted_at                    datetime(6),
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_stored_files primary key (id)
);

create table users (
  id                            integer auto_increment not null,
  username                      varchar(100) not null,
  password                      varchar(255),
  email                         varchar(255),
  firstname                     varchar(100),
  lastname                      varchar(100),
  phone                         varchar(50),
  comment                       varchar(2000),
  lang                          varchar(10),
  activated                     tinyint(1) default 0 not null,
  deleted                       tinyint(1) default 0 not null,
  api_enabled                   tinyint(1) default 0 not null,
  need_config                   tinyint(1) default 0 not null,
  main_admin                    tinyint(1) default 0 not null,
  apikey                        varchar(64),
  secret_sign_key               varchar(128),
  newpasskey                    varchar(100),
  newpasskeydate                datetime(6),
  lastlogin                     datetime(6),
  profilepic_id                 bigint,
  settings_id                   bigint,
  defaults                      json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_users_username unique (username),
  constraint uq_users_settings_id unique (settings_id),
  constraint pk_users primary key (id)
);

create table users_user_groups (
  users_id                      integer not null,
  user_groups_id                integer not null,
  constraint pk_users_user_groups primary key (users_id,user_groups_id)
);

create table user_clients (
  id                            integer auto_increment not null,
  user_id                       integer not null,
  uuid                          varchar(100),
  hostname                      varchar(255),
  display                       varchar(255),
  description                   varchar(2000),
  localdir                      varchar(1000),
  os                            varchar(255),
  agent                         varchar(255),
  lastip                        varchar(64),
  status                        varchar(20),
  lastconnected                 datetime(6),
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_user_clients_uuid unique (uuid),
  constraint pk_user_clients primary key (id)
);

create table user_groups (
  id                            integer auto_increment not null,
  name                          varchar(100) not null,
  description                   varchar(1000),
  admin                         tinyint(1) default 0 not null,
  default_group                 tinyint(1) default 0 not null,
  deleted                       tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint uq_user_groups_name unique (name),
  constraint pk_user_groups primary key (id)
);

create table user_settings (
  id                            bigint auto_increment not null,
  thou_sep_input                varchar(5),
  decimal_sep_input             varchar(5),
  date_order                    varchar(20),
  timezone                      varchar(100),
  sign_type                     varchar(20),
  signature_id                  bigint,
  digi_sign_file_id             bigint,
  sign_password                 varchar(255),
  sign_position                 varchar(10),
  sign_scale                    integer not null,
  sign_border                   tinyint(1) default 0 not null,
  sign_border_width             integer not null,
  sign_border_height            integer not null,
  send_type                     varchar(20),
  mail_client_open              tinyint(1) default 0 not null,
  mail_client_footer            varchar(20),
  sender_email                  varchar(255),
  supervisor_email              varchar(255),
  footer                        longtext,
  html_footer                   tinyint(1) default 0 not null,
  smtp_host                     varchar(255),
  smtp_port                     integer not null,
  smtp_ssl                      tinyint(1) default 0 not null,
  smtp_tls                      tinyint(1) default 0 not null,
  smtp_auth                     tinyint(1) default 0 not null,
  smtp_user                     varchar(255),
  smtp_pass                     varchar(255),
  constraint pk_user_settings primary key (id)
);

create table report_variables (
  id                            integer auto_increment not null,
  name                          varchar(100) not null,
  type                          varchar(50),
  report_reportid               integer,
  data                          json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_report_variables primary key (id)
);

create table wizard_b2ws (
  id                            bigint auto_increment not null,
  format                        varchar(20),
  design_id                     bigint,
  deleted                       tinyint(1) default 0 not null,
  locked                        tinyint(1) default 0 not null,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_wizard_b2ws primary key (id)
);

create table wizard_inputs (
  id                            bigint auto_increment not null,
  report_reportid               integer,
  txt_file_id                   bigint,
  bpf_file_id                   bigint,
  format                        varchar(20),
  lang_id                       varchar(255),
  page_length                   integer not null,
  encoding                      varchar(255),
  orientation                   varchar(255),
  font_size                     integer not null,
  logo_id                       integer,
  background_id                 integer,
  allow_arabic                  tinyint(1) default 0 not null,
  allow_bidi                    tinyint(1) default 0 not null,
  date_order                    varchar(255),
  unix_fonts                    varchar(1000),
  additional_fonts              varchar(2000),
  wiz_device                    tinyint(1) default 0 not null,
  wiz_b2_w_id                   bigint,
  data                          json,
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_wizard_inputs primary key (id)
);

create table workflow_executions (
  id                            varchar(64) not null,
  status                        varchar(20),
  created                       datetime(6) not null,
  updated                       datetime(6) not null,
  constraint pk_workflow_executions primary key (id)
);

-- foreign keys and indices
create index ix_acl_containers_container_id on acl_containers (container_id);
alter table acl_containers add constraint fk_acl_containers_container_id foreign key (container_id) references acl_containers (id) on delete restrict on update restrict;

create index ix_acl_containers_user_group_id on acl_containers (user_group_id);
alter table acl_containers add constraint fk_acl_containers_user_group_id foreign key (user_group_id) references user_groups (id) on delete restrict on update restrict;

create index ix_activities_user_id on activities (user_id);
alter table activities add constraint fk_activities_user_id foreign key (user_id) references users (id) on delete restrict on update restrict;

create index ix_address_books_company_id on address_books (company_id);
alter table address_books add constraint fk_address_books_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_analytics_user_id on analytics (user_id);
alter table analytics add constraint fk_analytics_user_id foreign key (user_id) references users (id) on delete restrict on update restrict;

create index ix_approval_documents_run_item_id on approval_documents (run_item_id);
alter table approval_documents add constraint fk_approval_documents_run_item_id foreign key (run_item_id) references run_items (id) on delete set null on update restrict;

create index ix_approval_documents_company_id on approval_documents (company_id);
alter table approval_documents add constraint fk_approval_documents_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_approval_documents_bp_id on approval_documents (bp_id);
alter table approval_documents add constraint fk_approval_documents_bp_id foreign key (bp_id) references business_partners (id) on delete restrict on update restrict;

create index ix_approval_documents_buyer_id on approval_documents (buyer_id);
alter table approval_documents add constraint fk_approval_documents_buyer_id foreign key (buyer_id) references users (id) on delete restrict on update restrict;

create index ix_approval_documents_currency_code on approval_documents (currency_code);
alter table approval_documents add constraint fk_approval_documents_currency_code foreign key (currency_code) references currencies (code) on delete restrict on update restrict;

create index ix_approval_document_items_document_id on approval_document_items (document_id);
alter table approval_document_items add constraint fk_approval_document_items_document_id foreign key (document_id) references approval_documents (id) on delete restrict on update restrict;

create index ix_approval_document_items_performed_by_id on approval_document_items (performed_by_id);
alter table approval_document_items add constraint fk_approval_document_items_performed_by_id foreign key (performed_by_id) references users (id) on delete restrict on update restrict;

create index ix_approval_document_items_manager_id on approval_document_items (manager_id);
alter table approval_document_items add constraint fk_approval_document_items_manager_id foreign key (manager_id) references users (id) on delete restrict on update restrict;

create index ix_approval_document_items_backup_manager_id on approval_document_items (backup_manager_id);
alter table approval_document_items add constraint fk_approval_document_items_backup_manager_id foreign key (backup_manager_id) references users (id) on delete restrict on update restrict;

create index ix_approval_map_levels_map_mapid on approval_map_levels (map_mapid);
alter table approval_map_levels add constraint fk_approval_map_levels_map_mapid foreign key (map_mapid) references approval_maps (mapid) on delete restrict on update restrict;

create index ix_approval_map_levels_manager_id on approval_map_levels (manager_id);
alter table approval_map_levels add constraint fk_approval_map_levels_manager_id foreign key (manager_id) references users (id) on delete restrict on update restrict;

create index ix_approval_map_levels_backup_id on approval_map_levels (backup_id);
alter table approval_map_levels add constraint fk_approval_map_levels_backup_id foreign key (backup_id) references users (id) on delete restrict on update restrict;

create index ix_approval_user_maps_company_id on approval_user_maps (company_id);
alter table approval_user_maps add constraint fk_approval_user_maps_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_approval_user_maps_buyer_id on approval_user_maps (buyer_id);
alter table approval_user_maps add constraint fk_approval_user_maps_buyer_id foreign key (buyer_id) references users (id) on delete restrict on update restrict;

create index ix_approval_user_maps_map_mapid on approval_user_maps (map_mapid);
alter table approval_user_maps add constraint fk_approval_user_maps_map_mapid foreign key (map_mapid) references approval_maps (mapid) on delete restrict on update restrict;

create index ix_approval_user_map_rules_umap_umapid on approval_user_map_rules (umap_umapid);
alter table approval_user_map_rules add constraint fk_approval_user_map_rules_umap_umapid foreign key (umap_umapid) references approval_user_maps (umapid) on delete restrict on update restrict;

create index ix_approval_user_map_rules_currency_code on approval_user_map_rules (currency_code);
alter table approval_user_map_rules add constraint fk_approval_user_map_rules_currency_code foreign key (currency_code) references currencies (code) on delete restrict on update restrict;

create index ix_approval_user_map_steps_rule_uruleid on approval_user_map_steps (rule_uruleid);
alter table approval_user_map_steps add constraint fk_approval_user_map_steps_rule_uruleid foreign key (rule_uruleid) references approval_user_map_rules (uruleid) on delete restrict on update restrict;

create index ix_business_partners_company_id on business_partners (company_id);
alter table business_partners add constraint fk_business_partners_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_backgrounds_firstfile_id on backgrounds (firstfile_id);
alter table backgrounds add constraint fk_backgrounds_firstfile_id foreign key (firstfile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_cloud_printers_client_id on cloud_printers (client_id);
alter table cloud_printers add constraint fk_cloud_printers_client_id foreign key (client_id) references user_clients (id) on delete restrict on update restrict;

create index ix_cloud_printers_owner_id on cloud_printers (owner_id);
alter table cloud_printers add constraint fk_cloud_printers_owner_id foreign key (owner_id) references users (id) on delete restrict on update restrict;

create index ix_companies_input_server_id on companies (input_server_id);
alter table companies add constraint fk_companies_input_server_id foreign key (input_server_id) references input_servers (id) on delete restrict on update restrict;

create index ix_configured_runs_owner_id on configured_runs (owner_id);
alter table configured_runs add constraint fk_configured_runs_owner_id foreign key (owner_id) references users (id) on delete restrict on update restrict;

create index ix_contacts_company_id on contacts (company_id);
alter table contacts add constraint fk_contacts_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_contacts_bp_id on contacts (bp_id);
alter table contacts add constraint fk_contacts_bp_id foreign key (bp_id) references business_partners (id) on delete restrict on update restrict;

create index ix_designs_report_reportid on designs (report_reportid);
alter table designs add constraint fk_designs_report_reportid foreign key (report_reportid) references reports (reportid) on delete restrict on update restrict;

create index ix_designs_createdby_id on designs (createdby_id);
alter table designs add constraint fk_designs_createdby_id foreign key (createdby_id) references users (id) on delete restrict on update restrict;

create index ix_designs_updatedby_id on designs (updatedby_id);
alter table designs add constraint fk_designs_updatedby_id foreign key (updatedby_id) references users (id) on delete restrict on update restrict;

create index ix_email_groups_company_id on email_groups (company_id);
alter table email_groups add constraint fk_email_groups_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_group_contacts_group_id on group_contacts (group_id);
alter table group_contacts add constraint fk_group_contacts_group_id foreign key (group_id) references email_groups (id) on delete restrict on update restrict;

create index ix_group_contacts_contact_id on group_contacts (contact_id);
alter table group_contacts add constraint fk_group_contacts_contact_id foreign key (contact_id) references contacts (id) on delete restrict on update restrict;

create index ix_link_contacts_address_book_id on link_contacts (address_book_id);
alter table link_contacts add constraint fk_link_contacts_address_book_id foreign key (address_book_id) references address_books (id) on delete restrict on update restrict;

create index ix_link_contacts_contact_id on link_contacts (contact_id);
alter table link_contacts add constraint fk_link_contacts_contact_id foreign key (contact_id) references contacts (id) on delete restrict on update restrict;

create index ix_logos_headerfile_id on logos (headerfile_id);
alter table logos add constraint fk_logos_headerfile_id foreign key (headerfile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_logos_footerfile_id on logos (footerfile_id);
alter table logos add constraint fk_logos_footerfile_id foreign key (footerfile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_macros_report_reportid on macros (report_reportid);
alter table macros add constraint fk_macros_report_reportid foreign key (report_reportid) references reports (reportid) on delete restrict on update restrict;

create index ix_macros_owner_id on macros (owner_id);
alter table macros add constraint fk_macros_owner_id foreign key (owner_id) references users (id) on delete restrict on update restrict;

create index ix_print_jobs_printer_id on print_jobs (printer_id);
alter table print_jobs add constraint fk_print_jobs_printer_id foreign key (printer_id) references cloud_printers (id) on delete restrict on update restrict;

create index ix_print_jobs_file_id on print_jobs (file_id);
alter table print_jobs add constraint fk_print_jobs_file_id foreign key (file_id) references stored_files (id) on delete restrict on update restrict;

create index ix_print_jobs_user_id on print_jobs (user_id);
alter table print_jobs add constraint fk_print_jobs_user_id foreign key (user_id) references users (id) on delete restrict on update restrict;

create index ix_reports_input_server_id on reports (input_server_id);
alter table reports add constraint fk_reports_input_server_id foreign key (input_server_id) references input_servers (id) on delete restrict on update restrict;

create index ix_reports_createdby_id on reports (createdby_id);
alter table reports add constraint fk_reports_createdby_id foreign key (createdby_id) references users (id) on delete restrict on update restrict;

create index ix_reports_encoding_id on reports (encoding_id);
alter table reports add constraint fk_reports_encoding_id foreign key (encoding_id) references encodings (id) on delete restrict on update restrict;

create index ix_reports_repfile_id on reports (repfile_id);
alter table reports add constraint fk_reports_repfile_id foreign key (repfile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_reports_rep_bpffile_id on reports (rep_bpffile_id);
alter table reports add constraint fk_reports_rep_bpffile_id foreign key (rep_bpffile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_reports_rep_rtffile_id on reports (rep_rtffile_id);
alter table reports add constraint fk_reports_rep_rtffile_id foreign key (rep_rtffile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_report_defaults_report_reportid on report_defaults (report_reportid);
alter table report_defaults add constraint fk_report_defaults_report_reportid foreign key (report_reportid) references reports (reportid) on delete restrict on update restrict;

create index ix_report_defaults_user_id on report_defaults (user_id);
alter table report_defaults add constraint fk_report_defaults_user_id foreign key (user_id) references users (id) on delete restrict on update restrict;

create index ix_report_defaults_company_id on report_defaults (company_id);
alter table report_defaults add constraint fk_report_defaults_company_id foreign key (company_id) references companies (id) on delete restrict on update restrict;

create index ix_report_runs_report_reportid on report_runs (report_reportid);
alter table report_runs add constraint fk_report_runs_report_reportid foreign key (report_reportid) references reports (reportid) on delete restrict on update restrict;

create index ix_report_runs_report_default_id on report_runs (report_default_id);
alter table report_runs add constraint fk_report_runs_report_default_id foreign key (report_default_id) references report_defaults (id) on delete restrict on update restrict;

create index ix_report_runs_company_object_id on report_runs (company_object_id);
alter table report_runs add constraint fk_report_runs_company_object_id foreign key (company_object_id) references companies (id) on delete restrict on update restrict;

create index ix_report_runs_input_server_id on report_runs (input_server_id);
alter table report_runs add constraint fk_report_runs_input_server_id foreign key (input_server_id) references input_servers (id) on delete restrict on update restrict;

create index ix_report_runs_createdby_id on report_runs (createdby_id);
alter table report_runs add constraint fk_report_runs_createdby_id foreign key (createdby_id) references users (id) on delete restrict on update restrict;

create index ix_report_runs_executedby_id on report_runs (executedby_id);
alter table report_runs add constraint fk_report_runs_executedby_id foreign key (executedby_id) references users (id) on delete restrict on update restrict;

create index ix_report_runs_rep_txtfile_id on report_runs (rep_txtfile_id);
alter table report_runs add constraint fk_report_runs_rep_txtfile_id foreign key (rep_txtfile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_report_runs_rep_bpffile_id on report_runs (rep_bpffile_id);
alter table report_runs add constraint fk_report_runs_rep_bpffile_id foreign key (rep_bpffile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_report_runs_rep_rtffile_id on report_runs (rep_rtffile_id);
alter table report_runs add constraint fk_report_runs_rep_rtffile_id foreign key (rep_rtffile_id) references stored_files (id) on delete restrict on update restrict;

create index ix_run_items_report_run_runid on run_items (report_run_runid);
alter table run_items add constraint fk_run_items_report_run_runid foreign key (report_run_runid) references report_runs (runid) on delete restrict on update restrict;

create index ix_run_items_executedby_id on run_items (executedby_id);
alter table run_items add constraint fk_run_items_executedby_id foreign key (executedby_id) references users (id) on delete restrict on update restrict;

create index ix_run_items_output_file_id on run_items (output_file_id);
alter table run_items add constraint fk_run_items_output_file_id foreign key (output_file_id) references stored_files (id) on delete restrict on update restrict;

create index ix_users_profilepic_id on users (profilepic_id);
alter table users add constraint fk_users_profilepic_id foreign key (profilepic_id) references stored_files (id) on delete restrict on update restrict;

alter table users add constraint fk_users_settings_id foreign key (settings_id) references user_settings (id) on delete restrict on update restrict;

create index ix_users_user_groups_users on users_user_groups (users_id);
alter table users_user_groups add constraint fk_users_user_groups_users foreign key (users_id) references users (id) on delete restrict on update restrict;

create index ix_users_user_groups_user_groups on users_user_groups (user_groups_id);
alter table users_user_groups add constraint fk_users_user_groups_user_groups foreign key (user_groups_id) references user_groups (id) on delete restrict on update restrict;

create index ix_user_clients_user_id on user_clients (user_id);
alter table user_clients add constraint fk_user_clients_user_id foreign key (user_id) references users (id) on delete restrict on update restrict;

create index ix_user_settings_signature_id on user_settings (signature_id);
alter table user_settings add constraint fk_user_settings_signature_id foreign key (signature_id) references stored_files (id) on delete restrict on update restrict;

create index ix_user_settings_digi_sign_file_id on user_settings (digi_sign_file_id);
alter table user_settings add constraint fk_user_settings_digi_sign_file_id foreign key (digi_sign_file_id) references stored_files (id) on delete restrict on update restrict;

create index ix_report_variables_report_reportid on report_variables (report_reportid);
alter table report_variables add constraint fk_report_variables_report_reportid foreign key (report_reportid) references reports (reportid) on delete restrict on update restrict;

create index ix_wizard_b2ws_design_id on wizard_b2ws (design_id);
alter table wizard_b2ws add constraint fk_wizard_b2ws_design_id foreign key (design_id) references designs (id) on delete restrict on update restrict;

create index ix_wizard_inputs_report_reportid on wizard_inputs (report_reportid);
alter table wizard_inputs add constraint fk_wizard_inputs_report_reportid foreign key (report_reportid) references reports (reportid) on delete restrict on update restrict;

create index ix_wizard_inputs_txt_file_id on wizard_inputs (txt_file_id);
alter table wizard_inputs add constraint fk_wizard_inputs_txt_file_id foreign key (txt_file_id) references stored_files (id) on delete restrict on update restrict;

create index ix_wizard_inputs_bpf_file_id on wizard_inputs (bpf_file_id);
alter table wizard_inputs add constraint fk_wizard_inputs_bpf_file_id foreign key (bpf_file_id) references stored_files (id) on delete restrict on update restrict;

create index ix_wizard_inputs_logo_id on wizard_inputs (logo_id);
alter table wizard_inputs add constraint fk_wizard_inputs_logo_id foreign key (logo_id) references logos (id) on delete restrict on update restrict;

create index ix_wizard_inputs_background_id on wizard_inputs (background_id);
alter table wizard_inputs add constraint fk_wizard_inputs_background_id foreign key (background_id) references backgrounds (id) on delete restrict on update restrict;

create index ix_wizard_inputs_wiz_b2_w_id on wizard_inputs (wiz_b2_w_id);
alter table wizard_inputs add constraint fk_wizard_inputs_wiz_b2_w_id foreign key (wiz_b2_w_id) references wizard_b2ws (id) on delete restrict on update restrict;

create index ix_activities_toid on activities (toid);
create index ix_login_attempts_ip_created on login_attempts (ip,created);
create index ix_stored_files_path on stored_files (path);

create table migration (
  id                            bigint auto_increment not null,
  name                          varchar(255) not null,
  description                   varchar(255),
  version                       varchar(255),
  success                       tinyint(1) default 0 not null,
  last_problem                  longtext,
  logfile                       varchar(255),
  updated                       datetime(6),
  created                       datetime(6),
  constraint pk_migration primary key (id)
);

-- The tables above are made in utf8mb4 already, so EvolutionStatusChecker's encoding fix is done.
insert into migration (name, description, version, success, last_problem, logfile, updated, created)
values ('PRE_FIX_MYSQL8', 'Fix schema and tables encoding', '1.0.0', 1, '', '', now(6), now(6));

-- First administrator (M1 tables). Login: admin / admin (change the password after the first login).
-- The password column holds com.draradex.core.security.Passwords.hashPassword("admin").
-- Run once on an empty schema (MySQL/MariaDB), rows are linked by name, not by fixed ids.

-- The administrators' group: admin = 1 makes its members administrators (User.inAdminGroup).
INSERT INTO user_groups (name, description, admin, default_group, deleted, created, updated)
VALUES ('Administrators', 'Administrators: every right', 1, 0, 0, NOW(6), NOW(6));

-- The administrator's settings row (User.settings), with the defaults of models.users.UserSettings.
INSERT INTO user_settings (thou_sep_input, decimal_sep_input, date_order, timezone, sign_type, sign_position,
		sign_scale, sign_border, sign_border_width, sign_border_height, send_type, mail_client_open,
		mail_client_footer, html_footer, smtp_port, smtp_ssl, smtp_tls, smtp_auth)
VALUES ('', '', '', '', 'none', 'RIGHT', 100, 0, 0, 0, 'default', 0, 'Suite', 0, 25, 0, 0, 0);

-- The user admin, activated, the main administrator (can never be deleted), settings_id is the row above.
INSERT INTO users (username, password, email, firstname, lastname, activated, deleted, api_enabled, need_config,
		main_admin, settings_id, created, updated)
VALUES ('admin', '65536:6uCNbWOsZSmL1yv37+cYaw==:LeLfEyt4HekkcfwzR8Letad+DDhoN9YEJKcLmxKzYWQ=', 'admin@localhost', 'Admin', 'User', 1, 0, 0, 0, 1, LAST_INSERT_ID(), NOW(6), NOW(6));

INSERT INTO users_user_groups (users_id, user_groups_id)
SELECT u.id, g.id FROM users u, user_groups g WHERE u.username = 'admin' AND g.name = 'Administrators';

-- The container of the system-wide rights (ACLContainer.getSystemDefault).
INSERT INTO acl_containers (objtype, objid, allowed, created, updated)
VALUES ('system', 0, 0, NOW(6), NOW(6));

-- One allowed ACL row per ACLSubject for the Administrators group in the system container.
INSERT INTO acl_containers (objid, container_id, user_group_id, subject, allowed, created, updated)
SELECT 0, c.id, g.id, s.subject, 1, NOW(6), NOW(6)
FROM acl_containers c
JOIN user_groups g ON g.name = 'Administrators'
JOIN (
	SELECT 'SYSTEM_READ' AS subject
	UNION ALL SELECT 'SYSTEM_MOD' AS subject
	UNION ALL SELECT 'USER_READ' AS subject
	UNION ALL SELECT 'USER_MOD' AS subject
	UNION ALL SELECT 'COMPANY_READ' AS subject
	UNION ALL SELECT 'ADDRESSBOOK_READ' AS subject
	UNION ALL SELECT 'ADDRESSBOOK_MOD' AS subject
	UNION ALL SELECT 'BP_READ' AS subject
	UNION ALL SELECT 'INPUTSERVER_READ' AS subject
	UNION ALL SELECT 'APPLICATIONS' AS subject
	UNION ALL SELECT 'SMARTENGINE_ACCESS' AS subject
	UNION ALL SELECT 'ANALYTICS_VIEW' AS subject
	UNION ALL SELECT 'B2OUTPUT_READ' AS subject
	UNION ALL SELECT 'B2OUTPUT_MOD' AS subject
	UNION ALL SELECT 'B2OUTPUT_EXECUTE' AS subject
	UNION ALL SELECT 'B2DATA_READ' AS subject
	UNION ALL SELECT 'DESIGN_MOD' AS subject
	UNION ALL SELECT 'TEMPLATE_READ' AS subject
	UNION ALL SELECT 'TEMPLATE_MOD' AS subject
	UNION ALL SELECT 'MACRO_READ' AS subject
	UNION ALL SELECT 'MACRO_MOD' AS subject
	UNION ALL SELECT 'CONFIGUREDRUN_READ' AS subject
	UNION ALL SELECT 'CONFIGUREDRUN_MOD' AS subject
	UNION ALL SELECT 'APPROVAL_SETTINGS' AS subject
	UNION ALL SELECT 'APPROVAL_HISTORY' AS subject
	UNION ALL SELECT 'APPROVAL_VOID' AS subject
) s
WHERE c.objtype = 'system' AND c.objid = 0 AND c.container_id IS NULL;

-- The paper sizes that the wizard takes as its default (A4) and that the settings keep.
insert into paper_types (name, width, height) values ('A4', 210, 297);
insert into paper_types (name, width, height) values ('Letter', 215.9, 279.4);

# --- !Downs

-- drop all foreign keys
alter table acl_containers drop foreign key fk_acl_containers_container_id;
drop index ix_acl_containers_container_id on acl_containers;

alter table acl_containers drop foreign key fk_acl_containers_user_group_id;
drop index ix_acl_containers_user_group_id on acl_containers;

alter table activities drop foreign key fk_activities_user_id;
drop index ix_activities_user_id on activities;

alter table address_books drop foreign key fk_address_books_company_id;
drop index ix_address_books_company_id on address_books;

alter table analytics drop foreign key fk_analytics_user_id;
drop index ix_analytics_user_id on analytics;

alter table approval_documents drop foreign key fk_approval_documents_run_item_id;
drop index ix_approval_documents_run_item_id on approval_documents;

alter table approval_documents drop foreign key fk_approval_documents_company_id;
drop index ix_approval_documents_company_id on approval_documents;

alter table approval_documents drop foreign key fk_approval_documents_bp_id;
drop index ix_approval_documents_bp_id on approval_documents;

alter table approval_documents drop foreign key fk_approval_documents_buyer_id;
drop index ix_approval_documents_buyer_id on approval_documents;

alter table approval_documents drop foreign key fk_approval_documents_currency_code;
drop index ix_approval_documents_currency_code on approval_documents;

alter table approval_document_items drop foreign key fk_approval_document_items_document_id;
drop index ix_approval_document_items_document_id on approval_document_items;

alter table approval_document_items drop foreign key fk_approval_document_items_performed_by_id;
drop index ix_approval_document_items_performed_by_id on approval_document_items;

alter table approval_document_items drop foreign key fk_approval_document_items_manager_id;
drop index ix_approval_document_items_manager_id on approval_document_items;

alter table approval_document_items drop foreign key fk_approval_document_items_backup_manager_id;
drop index ix_approval_document_items_backup_manager_id on approval_document_items;

alter table approval_map_levels drop foreign key fk_approval_map_levels_map_mapid;
drop index ix_approval_map_levels_map_mapid on approval_map_levels;

alter table approval_map_levels drop foreign key fk_approval_map_levels_manager_id;
drop index ix_approval_map_levels_manager_id on approval_map_levels;

alter table approval_map_levels drop foreign key fk_approval_map_levels_backup_id;
drop index ix_approval_map_levels_backup_id on approval_map_levels;

alter table approval_user_maps drop foreign key fk_approval_user_maps_company_id;
drop index ix_approval_user_maps_company_id on approval_user_maps;

alter table approval_user_maps drop foreign key fk_approval_user_maps_buyer_id;
drop index ix_approval_user_maps_buyer_id on approval_user_maps;

alter table approval_user_maps drop foreign key fk_approval_user_maps_map_mapid;
drop index ix_approval_user_maps_map_mapid on approval_user_maps;

alter table approval_user_map_rules drop foreign key fk_approval_user_map_rules_umap_umapid;
drop index ix_approval_user_map_rules_umap_umapid on approval_user_map_rules;

alter table approval_user_map_rules drop foreign key fk_approval_user_map_rules_currency_code;
drop index ix_approval_user_map_rules_currency_code on approval_user_map_rules;

alter table approval_user_map_steps drop foreign key fk_approval_user_map_steps_rule_uruleid;
drop index ix_approval_user_map_steps_rule_uruleid on approval_user_map_steps;

alter table business_partners drop foreign key fk_business_partners_company_id;
drop index ix_business_partners_company_id on business_partners;

alter table backgrounds drop foreign key fk_backgrounds_firstfile_id;
drop index ix_backgrounds_firstfile_id on backgrounds;

alter table cloud_printers drop foreign key fk_cloud_printers_client_id;
drop index ix_cloud_printers_client_id on cloud_printers;

alter table cloud_printers drop foreign key fk_cloud_printers_owner_id;
drop index ix_cloud_printers_owner_id on cloud_printers;

alter table companies drop foreign key fk_companies_input_server_id;
drop index ix_companies_input_server_id on companies;

alter table configured_runs drop foreign key fk_configured_runs_owner_id;
drop index ix_configured_runs_owner_id on configured_runs;

alter table contacts drop foreign key fk_contacts_company_id;
drop index ix_contacts_company_id on contacts;

alter table contacts drop foreign key fk_contacts_bp_id;
drop index ix_contacts_bp_id on contacts;

alter table designs drop foreign key fk_designs_report_reportid;
drop index ix_designs_report_reportid on designs;

alter table designs drop foreign key fk_designs_createdby_id;
drop index ix_designs_createdby_id on designs;

alter table designs drop foreign key fk_designs_updatedby_id;
drop index ix_designs_updatedby_id on designs;

alter table email_groups drop foreign key fk_email_groups_company_id;
drop index ix_email_groups_company_id on email_groups;

alter table group_contacts drop foreign key fk_group_contacts_group_id;
drop index ix_group_contacts_group_id on group_contacts;

alter table group_contacts drop foreign key fk_group_contacts_contact_id;
drop index ix_group_contacts_contact_id on group_contacts;

alter table link_contacts drop foreign key fk_link_contacts_address_book_id;
drop index ix_link_contacts_address_book_id on link_contacts;

alter table link_contacts drop foreign key fk_link_contacts_contact_id;
drop index ix_link_contacts_contact_id on link_contacts;

alter table logos drop foreign key fk_logos_headerfile_id;
drop index ix_logos_headerfile_id on logos;

alter table logos drop foreign key fk_logos_footerfile_id;
drop index ix_logos_footerfile_id on logos;

alter table macros drop foreign key fk_macros_report_reportid;
drop index ix_macros_report_reportid on macros;

alter table macros drop foreign key fk_macros_owner_id;
drop index ix_macros_owner_id on macros;

alter table print_jobs drop foreign key fk_print_jobs_printer_id;
drop index ix_print_jobs_printer_id on print_jobs;

alter table print_jobs drop foreign key fk_print_jobs_file_id;
drop index ix_print_jobs_file_id on print_jobs;

alter table print_jobs drop foreign key fk_print_jobs_user_id;
drop index ix_print_jobs_user_id on print_jobs;

alter table reports drop foreign key fk_reports_input_server_id;
drop index ix_reports_input_server_id on reports;

alter table reports drop foreign key fk_reports_createdby_id;
drop index ix_reports_createdby_id on reports;

alter table reports drop foreign key fk_reports_encoding_id;
drop index ix_reports_encoding_id on reports;

alter table reports drop foreign key fk_reports_repfile_id;
drop index ix_reports_repfile_id on reports;

alter table reports drop foreign key fk_reports_rep_bpffile_id;
drop index ix_reports_rep_bpffile_id on reports;

alter table reports drop foreign key fk_reports_rep_rtffile_id;
drop index ix_reports_rep_rtffile_id on reports;

alter table report_defaults drop foreign key fk_report_defaults_report_reportid;
drop index ix_report_defaults_report_reportid on report_defaults;

alter table report_defaults drop foreign key fk_report_defaults_user_id;
drop index ix_report_defaults_user_id on report_defaults;

alter table report_defaults drop foreign key fk_report_defaults_company_id;
drop index ix_report_defaults_company_id on report_defaults;

alter table report_runs drop foreign key fk_report_runs_report_reportid;
drop index ix_report_runs_report_reportid on report_runs;

alter table report_runs drop foreign key fk_report_runs_report_default_id;
drop index ix_report_runs_report_default_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_company_object_id;
drop index ix_report_runs_company_object_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_input_server_id;
drop index ix_report_runs_input_server_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_createdby_id;
drop index ix_report_runs_createdby_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_executedby_id;
drop index ix_report_runs_executedby_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_rep_txtfile_id;
drop index ix_report_runs_rep_txtfile_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_rep_bpffile_id;
drop index ix_report_runs_rep_bpffile_id on report_runs;

alter table report_runs drop foreign key fk_report_runs_rep_rtffile_id;
drop index ix_report_runs_rep_rtffile_id on report_runs;

alter table run_items drop foreign key fk_run_items_report_run_runid;
drop index ix_run_items_report_run_runid on run_items;

alter table run_items drop foreign key fk_run_items_executedby_id;
drop index ix_run_items_executedby_id on run_items;

alter table run_items drop foreign key fk_run_items_output_file_id;
drop index ix_run_items_output_file_id on run_items;

alter table users drop foreign key fk_users_profilepic_id;
drop index ix_users_profilepic_id on users;

alter table users drop foreign key fk_users_settings_id;

alter table users_user_groups drop foreign key fk_users_user_groups_users;
drop index ix_users_user_groups_users on users_user_groups;

alter table users_user_groups drop foreign key fk_users_user_groups_user_groups;
drop index ix_users_user_groups_user_groups on users_user_groups;

alter table user_clients drop foreign key fk_user_clients_user_id;
drop index ix_user_clients_user_id on user_clients;

alter table user_settings drop foreign key fk_user_settings_signature_id;
drop index ix_user_settings_signature_id on user_settings;

alter table user_settings drop foreign key fk_user_settings_digi_sign_file_id;
drop index ix_user_settings_digi_sign_file_id on user_settings;

alter table report_variables drop foreign key fk_report_variables_report_reportid;
drop index ix_report_variables_report_reportid on report_variables;

alter table wizard_b2ws drop foreign key fk_wizard_b2ws_design_id;
drop index ix_wizard_b2ws_design_id on wizard_b2ws;

alter table wizard_inputs drop foreign key fk_wizard_inputs_report_reportid;
drop index ix_wizard_inputs_report_reportid on wizard_inputs;

alter table wizard_inputs drop foreign key fk_wizard_inputs_txt_file_id;
drop index ix_wizard_inputs_txt_file_id on wizard_inputs;

alter table wizard_inputs drop foreign key fk_wizard_inputs_bpf_file_id;
drop index ix_wizard_inputs_bpf_file_id on wizard_inputs;

alter table wizard_inputs drop foreign key fk_wizard_inputs_logo_id;
drop index ix_wizard_inputs_logo_id on wizard_inputs;

alter table wizard_inputs drop foreign key fk_wizard_inputs_background_id;
drop index ix_wizard_inputs_background_id on wizard_inputs;

alter table wizard_inputs drop foreign key fk_wizard_inputs_wiz_b2_w_id;
drop index ix_wizard_inputs_wiz_b2_w_id on wizard_inputs;

-- drop all
drop table if exists acl_containers;

drop table if exists activities;

drop table if exists address_books;

drop table if exists analytics;

drop table if exists approval_documents;

drop table if exists approval_document_items;

drop table if exists approval_maps;

drop table if exists approval_map_levels;

drop table if exists approval_user_maps;

drop table if exists approval_user_map_rules;

drop table if exists approval_user_map_steps;

drop table if exists business_partners;

drop table if exists backgrounds;

drop table if exists cloud_printers;

drop table if exists companies;

drop table if exists configured_runs;

drop table if exists contacts;

drop table if exists countries;

drop table if exists currencies;

drop table if exists designs;

drop table if exists encodings;

drop table if exists email_groups;

drop table if exists group_contacts;

drop table if exists input_servers;

drop table if exists languages;

drop table if exists link_contacts;

drop table if exists login_attempts;

drop table if exists logos;

drop table if exists macros;

drop table if exists noms_fonts;

drop table if exists paper_types;

drop table if exists print_jobs;

drop table if exists reports;

drop table if exists report_defaults;

drop table if exists report_runs;

drop table if exists report_types;

drop table if exists run_items;

drop table if exists setting_properties;

drop table if exists stored_files;

drop table if exists users;

drop table if exists users_user_groups;

drop table if exists user_clients;

drop table if exists user_groups;

drop table if exists user_settings;

drop table if exists report_variables;

drop table if exists wizard_b2ws;

drop table if exists wizard_inputs;

drop table if exists workflow_executions;

drop index ix_activities_toid on activities;
drop index ix_login_attempts_ip_created on login_attempts;
drop index ix_stored_files_path on stored_files;

drop table if exists migration;
