/*
 * Supplies Brazilian Portuguese text for a library of file-system actions as one fixed table of
 * key/value pairs, which the standard ResourceBundle lookup reads through getContents. A caller
 * asks for a key and gets back the localized string stored beside it. The keys fall into a few
 * families. A bare action key such as copyFile gives the action's display name. The _name and
 * _desc suffixes give the label and explanation of a parameter or an exception. The _desc_runtime
 * suffix gives a message built while an action runs or fails, and _SOL_desc_runtime gives the UNIX
 * variant, which also reports permissions, owner and group. Nothing is kept beyond the static
 * table, so calls need no particular order.
 */
import java.util.ListResourceBundle;

/**
 * The class name is the base name libRes plus the pt_BR locale suffix. With no package statement
 * the class is in the default package, so ResourceBundle.getBundle("libRes", new Locale("pt",
 * "BR")) can find it by name and create it through the implicit public no-argument constructor.
 * For example, getString("copyFile") on that bundle returns "CopiarArquivo". A key absent from
 * this table is looked up in the parent bundles of the usual chain, such as libRes_pt and then
 * libRes, if they exist. If no bundle has it, a MissingResourceException results.
 */
public class libRes_pt_BR extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup into a bundle instance and copies every
     * row into its own map. Each row must therefore be a two-element array whose first element is
     * a non-null String key and whose second is non-null. Otherwise that first lookup fails with a
     * ClassCastException or a NullPointerException. Because rows go into a map, their order in the
     * table has no effect on lookups, except that a key listed twice keeps only its later value.
     */
    public Object[][] getContents() {
        // Hands back the shared static table itself, the same array every instance of this class
        // reads its rows from.
        return contents;
    }

    /**
     * Keys are matched exactly and case-sensitively, so JarLoc_name and AlwaysCopy_name must be
     * requested with their leading capitals while most other keys start lowercase. Pieces joined
     * with + are compile-time constants and form a single value. For example,
     * createDir_desc_runtime is the one string "Ação para criar um diretório; destino = %1%".
     * Placeholders come back unchanged from the bundle, and whoever formats the message must
     * replace them. The numbered ones follow the order of the fields named in the text. In
     * copyFile_SOL_desc_runtime, %1% is the source, %2% the destination, %3% the permissions, %4%
     * the owner and %5% the group. The Change*Exception runtime messages use named markers
     * instead: %fileName%, %dirName%, %owner% and %group%. The final S_PROGRESS_MSG_runtime entry
     * uses the brace form {0} rather than percent markers.
     */
    static final Object[][] contents = {
        { "Name", "Biblioteca de Ações de Arquivos" },
        { "Description", "Contém ações relativas à manipulação do sistema de arquivos" },
        { "copyGroup", "CopiarGrupo"},
        { "copyGroup_desc", "Copia os arquivos do grupo para a máquina de destino" },
        { "copyDllGroup", "CopiarGrupoDlls"},
        { "copyDllGroup_desc", "Executa uma verificação de versão da dll antes de Copiar os arquivos do grupo para a máquina de destino" },
        { "copyGroupFromJar", "CopiarGrupoDeJar"},
        { "copyGroupFromJar_desc", "Apenas para ser usado internamente pelo Installer" },
        { "copyExpandedGroup", "CopiarGrupoExpandido"},
        { "copyExpandedGroup_desc", "Apenas para ser usado internamente pelo Installer" },
        { "groupName_name", "Nome do grupo" },
        { "groupName_desc", "Nome do grupo a ser copiado" },
        { "groupRelLoc_name", "LocRelGrupo" },
        { "groupRelLoc_desc", "Localização relativa do grupo não arquivado" },
        
        { "copyLangGroup", "CopiarIdiomasGrupo"},
        { "copyLangGroup_desc", "Copia os arquivos dos idiomas relevantes desse grupo para a máquina de destino"},
        
        { "langGroupName_name", "Nome do grupo do idioma" },
        { "langGroupName_desc", "Nome do grupo do idioma a ser copiado" },
        
        { "copyFileFromJar", "CopiarArquivoDeJar"},
        { "copyFileFromJar_desc", "Copia arquivos do arquivo jar para o sistema de arquivos" },
        { "appendFile", "AcrescentarArquivo" },
        { "appendFile_desc", "Acrescenta um arquivo a outro" },
        { "appendFileFromJar", "AcrescentarArquivoDeJar" },
        { "appendFileFromJar_desc", "Acrescenta um arquivo contido em um jar ao sistema de arquivos" },
        { "appendStringToFile", "AcrescentarStringAArquivo" },
        { "appendStringToFile_desc", "Acrescenta uma string a um arquivo" },
        { "copyFile", "CopiarArquivo" },
        { "copyFile_desc", "Copiar um arquivo" },
        { "createDir", "CriarDir" },
        { "createDir_desc", "Cria um diretório" },
        { "createDirRecurse", "CriarDirRecurso" },
        { "createDirRecurse_desc", "Cria o diretório e seus pais se necessário" },
        { "createFile", "CriarArquivo" },
        { "createFile_desc", "Cria um arquivo vazio" },
        { "instantiateFile", "InstanciarArquivo" },
        { "instantiateFile_desc", "Cria um arquivo a partir de outro substituindo variáveis" },
        { "removeFile", "RemoverArquivo" },
        { "removeFile_desc", "Remove um arquivo/diretório" },
            {"finalClusterSetup", "ConfigFinalCluster"}, 
            {"finalClusterSetup_desc", "Distribui a instalação pelo cluster"},
            { "moveFile", "MoverArquivo" },
            { "moveFile_desc", "move arquivo da origem para o destino" },
            {"selectedNodes_name", "NósSelecionados"},
            {"selectedNodes_desc", "nós selecionados"},
            {"threadsActive_name", "ThreadsAtivos"},
            {"threadsActive_desc", "O número de threads concorrentes para o cluster" },
            {"vectorInitialSize_name", "TamanhoInicialVetor"},
            {"vectorInitialSize_desc", "O tamanho inicial do vetor"},
            {"vectorFactorSize_name", "TamanhoFatorVetor"},
            {"vectorFactorSize_desc", "Aumenta o tamanho do fator do vetor"},
            { "JarLoc_name", "LocJar" },
            { "JarLoc_desc", "Arquivo jar contendo arquivo a ser copiado" },
            { "AlwaysCopy_name", "Sempre Copiar" },
            { "AlwaysCopy_desc", "Sempre copia o grupo" },
            { "DowngradeCopy_name", "DowngradeCópia" },
            { "DowngradeCopy_desc", "Sobregrava arquivo existente com uma versão mais recente" },
            { "UpgradeCopy_name", "UpgradeCópia" },
            { "UpgradeCopy_desc", "Sobregrava arquivo existente com uma versão mais antiga" },
            
            { "source_name", "origem" },
            { "source_desc", "Diretório de onde os arquivos serão copiados" },
            { "destination_name", "destino" },
            { "destination_desc", "Diretório para onde os arquivos serão copiados" },
            { "permissions_name", "permissões" },
            { "permissions_desc", "Permissão com a qual o arquivo será copiado - opcional" },
            
            { "owner_name", "proprietário" },
            { "owner_desc", "Proprietário do arquivo - opcional" },
            { "group_name", "grupo" },
            { "group_desc", "Grupo a que o arquivo deverá pertencer - opcional" },
            { "copyAsText_name", "CopiarComoTexto" },
            { "copyAsText_desc", "Os arquivos do grupo devem ser copiados como arquivos de texto? - opcional" },
            
            { "source_file_name", "source_file" },
            { "source_file_desc", "Arquivo de origem" },
            { "stringToAppend_name", "StringAAcrescentar" },
            { "stringToAppend_desc", "String a ser acrescentada" },
            
            { "destDir_name", "DirDest" },
            { "destDir_desc", "Diretório de Destino" },
            
            { "dirPermissions_name", "PermissõesDir" },
            { "dirPermissions_desc", "Permissões de diretório" },
            
            { "fileName_name", "NomeArquivo" },
            { "fileName_desc", "Nome do arquivo" },
            
            { "destFile_name", "ArquivoDest" },
            { "destFile_desc", "Arquivo de destino" },
            
            { "variables_name", "variáveis" },
            { "variables_desc", "Variáveis que precisam ser substituídas" },
            
            { "values_name", "valores" },
            { "values_desc", "Valores das variáveis que precisam ser substituídas" },
            
            
            { "VersionResourceNotFoundException_name", "RecursoVersãoNãoEncontrada"},
            { "VersionResourceNotFoundException_desc", "Informações de recurso da versão não encontradas para arquivo"},
            {"InvalidLogEntryException_desc", "Entrada de log inválida - esperando nome do arquivo a ser deletado"},
            {"InvalidLogEntryException_name", "ExceçãoEntradaLogInválida"},

	    {"FileDeleteException_desc", "Não foi possível deletar arquivo"},
            { "FileDeleteException_name", "ExceçãoDeletarArquivo" },
            {"InvalidSourceException_desc", "Origem não é aceitável para esta ação" },
            { "InvalidSourceException_name", "ExceçãoOrigemInválida" },

            {"InvalidDestinationException_desc", "Destino não é aceitável para esta ação" },
            { "InvalidDestinationException_name", "ExceçãoDestinoInválida" }, 
            {"UnableToWriteDestinationException_desc", "Não foi possível gravar para o destino" },
            { "UnableToWriteDestinationException_name", "ExceçãoNãoFoiPossívelGravarDestino" }, 
            {"FileNotFoundException_desc", "Arquivo não encontrado" },
            { "FileNotFoundException_name", "ExceçãoArquivoNãoEncontrado" }, 

            {"IOException_desc", "Erro ao gravar do primeiro para o segundo arquivo" }, 
            { "IOException_name", "ExceçãoES" }, 
            { "IOException2_desc", "Erro ao gravar para arquivo" }, 
            { "IOException2_name", "Exceção2ES" }, 


            {"FileWriteErrorException_desc", "Erro ao gravar para arquivo" },
            { "FileWriteErrorException_name", "ExceçãoErroGravarArquivo" }, 
            { "IOException3_desc", "Erro de E/S no arquivo" }, 
            { "IOException3_name", "Exceção3ES" }, 
            {"FileIOErrorException_desc", "Erro de E/S no arquivo" },
            { "FileIOErrorException_name", "ExceçãoErroESArquivo" }, 
            {"SetFilePermissionException_desc", "Erro ao definir permissões para arquivo/diretório"},
            { "SetFilePermissionException_name", "ExceçãoDefinirPermissãoArquivo" },
            {"GetFilePermissionException_desc", "Erro ao obter permissões de arquivo/diretório"},
            { "GetFilePermissionException_name", "ExceçãoObterPermissãoArquivo" },
            {"FilePermissionException_desc", "Permissões incorretas para arquivo/diretório"},
            { "FilePermissionException_name", "ExceçãoPermissãoArquivo" },
            {"DirPermissionException_desc", "Permissões incorretas para diretório"},
            { "DirPermissionException_name", "ExceçãoPermissãoDir" }, 
            {"IOException4_desc", "Erro de E/S ao tentar acrescentar arquivo"},
            { "IOException4_name", "Exceção4ES" }, 
            { "DirDeleteException_name", "ExceçãoDeletarDir" }, 
            {"DirDeleteException_desc", "Não foi possível deletar diretório"},
            {"IOException5_desc", "Erro ao criar diretório" },
            { "IOException5_name", "Exceção5ES" }, 
            { "IOException6_desc", "Erro ao criar arquivo" },
            { "IOException6_name", "Exceção6ES" }, 
            {"InvalidInputException_desc", "Número de variáveis diferente do número de valores"},
            { "InvalidInputException_name", "ExceçãoEntradaInválida" }, 
            {"ChangeOwnerGroupException_name", "ExceçãoAlterarGrupoPropr"},
            {"ChangeOwnerGroupException_desc", "Erro ao alterar proprietário e grupo do arquivo"},
            {"ChangeOwnerException_name", "ExceçãoAlterarProprietário"},
            {"ChangeOwnerException_desc", "Erro ao alterar proprietário do arquivo"},
            {"ChangeGroupException_name", "ExceçãoAlterarGrupo"},
            {"ChangeGroupException_desc", "Erro ao alterar grupo do arquivo"},
            {"ChangeDirOwnerGroupException_name", "ExceçãoAlterarPropGrupoDir"},
            {"ChangeDirOwnerGroupException_desc", "Erro ao alterar proprietário e grupo do diretório"},
            {"ChangeDirOwnerException_name", "ExceçãoAlterarProprDir"},
            {"ChangeDirOwnerException_desc", "Erro ao alterar proprietário do diretório"},
            {"ChangeDirGroupException_name", "ExceçãoAlterarGrupoDir"},
            {"ChangeDirGroupException_desc", "Erro ao alterar grupo do diretório"},
            {"MoveException_desc", "Erro ao mover arquivo"}, {"MoveException_name", "ExceçãoMover"},


            // Run time description messages
            // InvalidLogEntryException
            {"InvalidLogEntryException_desc_runtime", "Entrada de log inválida - esperando a deleção de um nome de arquivo"},
            
            // FileDeleteException
            {"FileDeleteException_desc_runtime", "Não é possível deletar arquivo %1%"},
            
            // FileNotFoundException
            {"FileNotFoundException_desc_runtime", "Arquivo não encontrado %1%"},
            
            // InvalidSourceException
            {"InvalidSourceException_desc_runtime", "Arquivo de origem não é aceitável para a ação %1%"},
            
            // InvalidDestinationException
            {"InvalidDestinationException_desc_runtime", "Arquivo de destino não é aceitável para a ação %1%"},
            
            // UnableToWriteDestinationException
            {"UnableToWriteDestinationException_desc_runtime", "Não é possível gravar no destino %1%"},
            
            // FileInUseException
            { "FileInUseException_desc_runtime", "Não é possível copiar o arquivo  %1%; esse arquivo está sendo usado" },	
            
            // IOException
            {"IOException_desc_runtime", "Erro ao gravar de %1% para arquivo %2%"},
            
            // IOException2
            {"IOException2_desc_runtime", "Erro ao gravar para arquivo %1%"},
            
	    // FileWriteErrorException
            {"FileWriteErrorException_desc_runtime", "Erro ao gravar para arquivo %1%"},
	    
            // IOException3
            {"IOException3_desc_runtime", "Erro de E/S ao abrir ou ler o arquivo %1%"},
            
            // FileIOErrorException
            {"FileIOErrorException_desc_runtime", "Erro de E/S no arquivo %1%"},
            
            // SetFilePermissionException
            {"SetFilePermissionException_desc_runtime", "Erro ao definir permissões para arquivo/diretório %1%"},
            
            // FilePermissionException
            {"FilePermissionException_desc_runtime", "Permissões negadas durante o acesso ao arquivo/diretório %1%"},
            
            // DirPermissionException
            {"DirPermissionException_desc_runtime", "Permissões negadas durante o acesso ao arquivo/diretório %1%"},
        
            // IOException4
            {"IOException4_desc_runtime", "Erro de E/S ao tentar acrescentar arquivo %1%"},
            
            // IOException5
            {"IOException5_desc_runtime", "Erro ao criar diretório %1%"},
            
            // IOException6
            {"IOException6_desc_runtime", "Erro ao criar arquivo %1%"},
            
            // InvalidInputException
            {"InvalidInputException_desc_runtime", "Número de variáveis é diferente do número de valores"},
            
            // ChangeOwnerGroupException
            {"ChangeOwnerGroupException_desc_runtime", "Erro ao alterar proprietário e grupo do arquivo %fileName% para o proprietário %owner% e o grupo %group%"},
            
            // ChangeOwnerException
            { "ChangeOwnerException_desc_runtime", "Erro ao alterar o proprietário do arquivo %fileName% para o proprietário %owner%" },
            
            // ChangeGroupException
            {"ChangeGroupException_desc_runtime","Erro ao alterar grupo do arquivo %fileName% para o proprietário %group%"},
            
            // ChangeDirOwnerGroupException
            {"ChangeDirOwnerGroupException_desc_runtime","Erro ao alterar o proprietário e o grupo do diretório %dirName% para o proprietário  %owner% e o grupo %group%"},
            
            // ChangeDirOwnerException
            {"ChangeDirOwnerException_desc_runtime","Erro ao alterar o proprietário do diretório %dirName% para o proprietário %owner%"},
            
            // ChangeDirGroupException
            {"ChangeDirGroupException_desc_runtime","Erro ao alterar grupo do diretório %dirName% para o proprietário %group%"},
            
            // NullInputException
            {"NullInputException_desc_runtime", "Pelo menos uma das entradas da ação era nula"},
            
            // MoveException
            {"MoveException_desc_runtime", "Erro ao mover arquivo %1% para %2%."}, 
            {"VersionResourceNotFoundException_desc_runtime", "Recurso de versão não encontrado para o arquivo  %1%"},
            
            // Run time info messages
            //AppendFileAction            
            {"appendFile_desc_runtime", "Ação para acrescentar um arquivo de origem a um destino ; origem = %1% destino = %2%"},
            
            {"appendFile_SOL_desc_runtime", "Ação para acrescentar um arquivo de origem a um destino (UNIX); origem = %1% destino = %2% permissões = %3% proprietário = %4% grupo = %5%"},		   
            // AppendFileFromJarAction
            {"appendFileFromJar_desc_runtime", "Ação para acrescentar um arquivo contido em um jar ao sistema de arquivos"+"; LocJar = %1% origem = %2% destino = %3%"},		   	
            
            {"appendFileFromJar_SOL_desc_runtime", "Ação para acrescentar um arquivo contido em um arquivo jar (UNIX) ao sistema de arquivos"+"; LocJar = %1% origem = %2% destino = %3% permissões = %4% proprietário = %5% grupo = %6%"},		   	
            
            // AppendStringToFileAction
            {"appendStringToFile_desc_runtime", "Ação para acrescentar uma string a um arquivo ; origem = %1%"+" stringParaAcrescentar = %2%"},		   	
            
            // CopyFileAction
            {"copyFile_desc_runtime", "Ação para copiar um arquivo ; origem = %1% destino = %2%"},		   	
            
            // 		Copy File (UNIX)
            
            {"copyFile_SOL_desc_runtime", "Ação para copiar um arquivo (UNIX) ; origem = %1% destino = %2% permissões = %3% proprietário = %4% grupo = %5%"},		   	
            
            // copyFileFromJaraction
            {"copyFileFromJar_desc_runtime", "Ação para copiar arquivos de um arquivo jar para o sistema de arquivos; LocJar = %1% origem = %2% destino = %3%"},		   
            // copyFileFromJaraction(UNIX)
            {"copyFileFromJar_SOL_desc_runtime", "Ação para copiar arquivos do arquivo jar para o sistema de arquivos (UNIX); LocJar = %1% origem = %2% destino = %3% permissões = %4% proprietário = %5% grupo = %6%"},		   
            // CreateDirAction
            {"createDir_desc_runtime", "Ação para criar um diretório"+"; destino = %1%"},		   
            // CreateDirAction(UNIX)
            {"createDir_SOL_desc_runtime", "Ação para criar um diretório (UNIX); destino = %1% permissões = %2% proprietário = %3% grupo = %4%"},		
            
            //createDirRecurseAction
            {"createDirRecurse_desc_runtime", "Ação para criar o diretório e seus pais se necessário"+"; destino = %1%"},		   
            // CreateDirRecurseAction(UNIX)
            
            {"createDirRecurse_SOL_desc_runtime", "Ação para criar o diretório e seus pais, se necessário (UNIX)"
            +"; destino = %1%"+" permissões = %2% proprietário = %3% grupo = %4%"},		   	
            // CreateFileAction
            {"createFile_desc_runtime", "Ação para criar um arquivo vazio; origem = %1%"},		   	
            // CreateFileAction(UNIX)
            {"createFile_SOL_desc_runtime", "Ação para criar um arquivo vazio (UNIX)"+"; origem = %1% "+
            " permissões = %2% proprietário = %3% grupo = %4%"},
            
            // InstantiateFileAction
            {"instantiateFile_desc_runtime", "Ação para criar um arquivo a partir de outro substituindo variáveis"+"; origem = %1% destino = %2%"},
            // RemoveFileAction
            {"removeFile_desc_runtime","Ação para remover um arquivo/diretório"+"; origem = %1%"},
            // MoveFileAction
            {"moveFile_desc_runtime", "Ação para mover arquivo da origem para o destino"+
            ";  origem = %1% destino = %2%"},		   	
            {"copyGroupFromJar_desc_runtime", "Ação para copiar todos os arquivos contidos em um arquivo JAR"},
            {"copyGroupFromJar_SOL_desc_runtime", "Ação para copiar todos os arquivos do arquivo JAR (UNIX)"+
            "; LocJar = %1% permissões = %2% proprietário = %3% grupo = %4% %5%"},		   	
            {"copyExpandedGroup_desc_runtime", "Ação para copiar arquivos expandidos de um diretório para outro."},
            {"S_PROGRESS_MSG_runtime","Copiando {0}"}
    };
}
